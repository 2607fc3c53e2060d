// Stand-in for the graph library's class graph.view.Graph2DViewHandle (readable twin of an obfuscated name).
package graph.view;

public class Graph2DViewHandle extends graphengine.view.Graph2DViewHandle {
}

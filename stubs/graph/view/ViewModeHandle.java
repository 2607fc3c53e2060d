// Stand-in for the graph library's class graph.view.ViewModeHandle (readable twin of an obfuscated name).
package graph.view;

public class ViewModeHandle extends graphengine.view.ViewModeHandle {
}

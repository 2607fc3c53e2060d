// Stand-in for the graph library's node (readable twin of obfuscated j.t.w; every node is a j.t.w).
package graphlib.base;

public class NodeHandle implements graphengine.base.NodeHandle {
}

// Stand-in for the graph library's node (graphengine.base.NodeHandle, a readable twin of j.t.w), a type every node is.
package graphengine.base;

public interface NodeHandle {
}

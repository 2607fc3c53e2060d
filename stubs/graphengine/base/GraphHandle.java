// Stand-in for the graph library's graph (graphengine.base.GraphHandle, a readable twin of j.t.U), a type every graph is.
package graphengine.base;

public interface GraphHandle {
}

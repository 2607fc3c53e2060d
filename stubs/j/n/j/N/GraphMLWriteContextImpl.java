// Stand-in for the graph library's GraphML write context class (readable name), a j.n.j.N.a.
package j.n.j.N;

import core.io.graphml.output.WriteContext;

public class GraphMLWriteContextImpl implements WriteContext {
}

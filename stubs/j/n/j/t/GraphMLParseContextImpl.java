// Stand-in for the graph library's GraphML parse context class (readable name), a j.n.j.t.j_2.
package j.n.j.t;

import core.io.graphml.input.ParseContext;

public class GraphMLParseContextImpl implements ParseContext {
}

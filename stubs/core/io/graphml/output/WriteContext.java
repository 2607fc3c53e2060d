// Stand-in for the graph library's GraphML write context (readable twin of obfuscated j.n.j.N.a).
package core.io.graphml.output;

import j.n.j.N.a;

public interface WriteContext extends a {
}

// Stand-in for the graph library's GraphML parse context (readable twin of obfuscated j.n.j.t.j_2).
package core.io.graphml.input;

import j.n.j.t.j_2;

public interface ParseContext extends j_2 {
}

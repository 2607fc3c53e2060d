// Stand-in for the graph library's XML writer (readable twin of obfuscated j.n.j.N.g).
package core.io.graphml.output;

public interface XmlOutputWriter {
}

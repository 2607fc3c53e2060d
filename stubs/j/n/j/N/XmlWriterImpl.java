// Stand-in for the graph library's XML writer class (readable name), a j.n.j.N.g.
package j.n.j.N;

import core.io.graphml.output.XmlOutputWriter;

public class XmlWriterImpl extends g implements XmlOutputWriter {
}

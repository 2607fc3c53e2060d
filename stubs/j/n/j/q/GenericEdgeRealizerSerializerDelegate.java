// Stand-in for the graph library's GenericEdgeRealizerSerializer (readable name j.n.j.q.GenericEdgeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class GenericEdgeRealizerSerializerDelegate extends AbstractEdgeRealizerSerializerDelegate {
}

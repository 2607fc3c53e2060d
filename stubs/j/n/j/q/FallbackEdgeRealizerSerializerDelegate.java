// Stand-in for the graph library's FallbackEdgeRealizerSerializer (readable name j.n.j.q.FallbackEdgeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class FallbackEdgeRealizerSerializerDelegate extends AbstractEdgeRealizerSerializerDelegate {
}

// Stand-in for the graph library's FallbackNodeRealizerSerializer (readable name j.n.j.q.FallbackNodeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class FallbackNodeRealizerSerializerDelegate extends AbstractNodeRealizerSerializerDelegate {
}

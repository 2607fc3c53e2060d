// Stand-in for the graph library's GenericGroupNodeRealizerSerializer (readable name j.n.j.q.GenericGroupNodeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class GenericGroupNodeRealizerSerializerDelegate extends jV {
  public String getName() {
    throw new UnsupportedOperationException();
  }

  public Class getRealizerClass() {
    throw new UnsupportedOperationException();
  }
}

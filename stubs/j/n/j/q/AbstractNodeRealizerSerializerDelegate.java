// Stand-in for the graph library's AbstractNodeRealizerSerializer (readable name j.n.j.q.AbstractNodeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.NodeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class AbstractNodeRealizerSerializerDelegate {
  public void parse(NodeRealizerImplHandle a, Object b, GraphMLParseContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public void writeAttributes(NodeRealizerImplHandle a, XmlWriterImpl b, GraphMLWriteContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public void write(NodeRealizerImplHandle a, XmlWriterImpl b, GraphMLWriteContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public boolean canHandle(NodeRealizerImplHandle a, GraphMLWriteContextImpl b) {
    throw new UnsupportedOperationException();
  }

  public boolean canHandle(Object a, GraphMLParseContextImpl b) {
    throw new UnsupportedOperationException();
  }

  public Object createRealizerInstance(Object a, GraphMLParseContextImpl b) {
    throw new UnsupportedOperationException();
  }

  public String getNamespacePrefix() {
    throw new UnsupportedOperationException();
  }
}

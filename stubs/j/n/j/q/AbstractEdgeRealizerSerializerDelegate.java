// Stand-in for the graph library's AbstractEdgeRealizerSerializer (readable name j.n.j.q.AbstractEdgeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.EdgeRealizerImplHandle;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.t.GraphMLParseContextImpl;

public class AbstractEdgeRealizerSerializerDelegate {
  public void parse(EdgeRealizerImplHandle a, Object b, GraphMLParseContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public void writeAttributes(EdgeRealizerImplHandle a, XmlWriterImpl b, GraphMLWriteContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public void write(EdgeRealizerImplHandle a, XmlWriterImpl b, GraphMLWriteContextImpl c) {
    throw new UnsupportedOperationException();
  }

  public boolean canHandle(EdgeRealizerImplHandle a, GraphMLWriteContextImpl b) {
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

  public String getName() {
    throw new UnsupportedOperationException();
  }

  public String getNamespaceURI() {
    throw new UnsupportedOperationException();
  }

  public Class getRealizerClass() {
    throw new UnsupportedOperationException();
  }
}

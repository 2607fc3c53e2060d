// Stand-in for the graph library's AbstractNodeRealizerSerializer (readable name j.n.j.q.AbstractNodeRealizerSerializerDelegate).
package j.n.j.q;

import j.Z.NodeRealizerImplHandle;
import j.Z.qP;
import j.n.j.N.GraphMLWriteContextImpl;
import j.n.j.N.XmlWriterImpl;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.GraphMLParseContextImpl;
import j.n.j.t.j_2;

/**
 * Every method, the getters included, throws UnsupportedOperationException, so subclasses here
 * that override nothing fail on any call.
 */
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

  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String t() {
    throw new UnsupportedOperationException();
  }

  public Class j() {
    throw new UnsupportedOperationException();
  }

  public void N(qP a, g b, a c) {
    throw new UnsupportedOperationException();
  }

  public void j(qP a, Object b, j_2 c) {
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

// Stand-in for the graph library's BezierEdgeRealizerSerializer (readable name j.n.j.q.BezierEdgeRealizerSerializerDelegate).
package j.n.j.q;

public class BezierEdgeRealizerSerializerDelegate extends AbstractEdgeRealizerSerializerDelegate {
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

// Stand-in for the graph library's PolyLineEdgeRealizerSerializer (obfuscated j.n.j.q.NH).
package j.n.j.q;

import j.Z.qZ;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.j_2;

/**
 * The added methods also throw UnsupportedOperationException.
 */
public class NH extends AbstractEdgeRealizerSerializerDelegate {
  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String t() {
    throw new UnsupportedOperationException();
  }

  public Class j() {
    throw new UnsupportedOperationException();
  }

  public void j(qZ a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }

  public void N(qZ a, g b, a c) {
    throw new UnsupportedOperationException();
  }
}

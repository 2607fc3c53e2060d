// Stand-in for the graph library's NodeRealizerSerializer (obfuscated j.n.j.q.Nr).
package j.n.j.q;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.j_2;

/**
 * Every method throws UnsupportedOperationException, the getters included.
 */
public class Nr {
  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String t() {
    throw new UnsupportedOperationException();
  }

  public String N() {
    throw new UnsupportedOperationException();
  }

  public Class j() {
    throw new UnsupportedOperationException();
  }

  public void j(qP a, Object b, j_2 c) {
    throw new UnsupportedOperationException();
  }

  public void N(qP a, g b, a c) {
    throw new UnsupportedOperationException();
  }

  public void j(qP a, g b, a c) {
    throw new UnsupportedOperationException();
  }

  public boolean j(qP a, a b) {
    throw new UnsupportedOperationException();
  }

  public boolean j(Object a, j_2 b) {
    throw new UnsupportedOperationException();
  }

  public Object j_5(Object a, j_2 b) {
    throw new UnsupportedOperationException();
  }
}

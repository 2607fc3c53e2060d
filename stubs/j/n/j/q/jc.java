// Stand-in for the graph library's PortConstraintInputHandler (obfuscated j.n.j.q.jc).
package j.n.j.q;

import j.n.j.t.j_2;

/**
 * Every method throws UnsupportedOperationException.
 */
public class jc {
  public boolean j(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public void j(j_2 a, Object b) {
    throw new UnsupportedOperationException();
  }

  public void j(j_2 a) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's GroupingBasedHierarchySupport (obfuscated j.n.j.j.j_2).
package j.n.j.j;

import j.n.j.N.a;
import j.t.U;
import j.t.c;
import j.t.w;

/**
 * Every method throws UnsupportedOperationException, so no hierarchy is read or written.
 */
public class j_2 {
  public boolean j(a a, w b) {
    throw new UnsupportedOperationException();
  }

  public Object j_4(a a, w b) {
    throw new UnsupportedOperationException();
  }

  public Object j(a a) {
    throw new UnsupportedOperationException();
  }

  public Object j_5(a a, w b) {
    throw new UnsupportedOperationException();
  }

  public Object j(a a, w b, w c) {
    throw new UnsupportedOperationException();
  }

  public Object j(a a, U b) {
    throw new UnsupportedOperationException();
  }

  public Object j_6(a a, w b) {
    throw new UnsupportedOperationException();
  }

  public Object N(a a, c b) {
    throw new UnsupportedOperationException();
  }

  public Object j(a a, c b) {
    throw new UnsupportedOperationException();
  }
}

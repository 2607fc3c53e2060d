// Stand-in for the graph library's GroupingBasedGraphElementFactory (obfuscated j.n.j.j.o).
package j.n.j.j;

import j.n.j.j7;
import j.t.w;

/**
 * Every method throws UnsupportedOperationException.
 */
public class o {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j(j.n.j.t.j_2 a) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.n.j.t.j_2 a, w b, j7 c, w d, j7 e) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.n.j.t.j_2 a, w b) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's AbstractEdgeLayoutSerializer (obfuscated j.n.j.j.n).
package j.n.j.j;

import j.n.j.N.F;
import j.n.j.t.d;

/**
 * Every method throws UnsupportedOperationException.
 */
public class n {
  public String t() {
    throw new UnsupportedOperationException();
  }

  public String N() {
    throw new UnsupportedOperationException();
  }

  public String j() {
    throw new UnsupportedOperationException();
  }

  public void j(d a) {
    throw new UnsupportedOperationException();
  }

  public void j(F a) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's PortConstraintConfigurator (obfuscated j.q.jg).
package j.q;

import j.t.c;
import j.t.j_2;

public class jg {
  /**
   * Every method throws here, unlike the library's configurator.
   */
  public Object j(NU a, c b, boolean c, boolean d) {
    throw new UnsupportedOperationException();
  }

  public void j(NU a, j.t.p b, j.t.p c) {
    throw new UnsupportedOperationException();
  }

  public void j(NU a, j_2 b, j.t.p c, boolean d, j.t.p e, boolean f) {
    throw new UnsupportedOperationException();
  }
}

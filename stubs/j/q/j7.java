// Stand-in for the graph library's EdgeLabelOrientationSupport (obfuscated j.q.j7).
package j.q;

import j.t.U;

public class j7 {
  /**
   * Each method throws here, unlike the library's.
   */
  public void j_6(U a) {
    throw new UnsupportedOperationException();
  }

  public void N(U a) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, Y b, jx c) {
    throw new UnsupportedOperationException();
  }

  public void j(U a, Y b) {
    throw new UnsupportedOperationException();
  }
}

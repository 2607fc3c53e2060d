// Stand-in for the graph library's PortCandidateSet (obfuscated j.q.jB).
package j.q;

import java.util.Iterator;

public class jB {
  /**
   * In this stub, every method throws, unlike the library's set.
   */
  public void j(NE a) {
    throw new UnsupportedOperationException();
  }

  public void j(NE a, int b) {
    throw new UnsupportedOperationException();
  }

  public int j() {
    throw new UnsupportedOperationException();
  }

  public void j(N4 a) {
    throw new UnsupportedOperationException();
  }

  public Iterator j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j_5() {
    throw new UnsupportedOperationException();
  }
}

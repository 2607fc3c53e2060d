// Stand-in for the graph library's PortConstraint (obfuscated j.q.tu).
package j.q;

public class tu {
  /**
   * Each method throws; the library's PortConstraint returns values instead.
   */
  public boolean N() {
    throw new UnsupportedOperationException();
  }

  public byte j() {
    throw new UnsupportedOperationException();
  }

  public boolean h() {
    throw new UnsupportedOperationException();
  }

  public boolean n() {
    throw new UnsupportedOperationException();
  }

  public boolean t() {
    throw new UnsupportedOperationException();
  }

  public boolean j_4() {
    throw new UnsupportedOperationException();
  }

  public boolean q() {
    throw new UnsupportedOperationException();
  }
}

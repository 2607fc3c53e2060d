// Stand-in for the graph library's PortCandidate (obfuscated j.q.NE).
package j.q;

public class NE {
  /**
   * Every method in this stub throws UnsupportedOperationException, unlike the library's class.
   */
  public boolean j(int a) {
    throw new UnsupportedOperationException();
  }

  public int j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_4() {
    throw new UnsupportedOperationException();
  }

  public double j_5() {
    throw new UnsupportedOperationException();
  }

  public double N() {
    throw new UnsupportedOperationException();
  }

  public Object j_7() {
    throw new UnsupportedOperationException();
  }

  public Object j(byte a) {
    throw new UnsupportedOperationException();
  }

  public double t() {
    throw new UnsupportedOperationException();
  }

  public int j_8(byte a) {
    throw new UnsupportedOperationException();
  }

  public double j(byte a, int b) {
    throw new UnsupportedOperationException();
  }

  public double N(byte a, int b) {
    throw new UnsupportedOperationException();
  }

  public double j_9(byte a) {
    throw new UnsupportedOperationException();
  }

  public double N(byte a) {
    throw new UnsupportedOperationException();
  }
}

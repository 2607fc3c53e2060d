// Stand-in for a graph library type (obfuscated j.q.t3), used here as a type only.
package j.q;

public class t3 {
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }
}

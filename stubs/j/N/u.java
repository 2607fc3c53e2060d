// Stand-in for a segment of the graph library's border line (obfuscated j.N.u): computes nothing.
package j.N;

public class u {
  public double j(double pos) {
    throw new UnsupportedOperationException();
  }

  public double j() {
    throw new UnsupportedOperationException();
  }

  public u N() {
    throw new UnsupportedOperationException();
  }

  public u j_4() {
    throw new UnsupportedOperationException();
  }
}

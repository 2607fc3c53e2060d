// Stand-in for the graph library's circle (obfuscated j.N.s): holds centre and radius; computes no cuts.
package j.N;

public class s {
  private final w center;
  private final double radius;

  public s(w center, double radius) {
    this.center = center;
    this.radius = radius;
  }

  public w j() {
    return center;
  }

  public double j_4() {
    return radius;
  }

  public w[] j(double y) {
    throw new UnsupportedOperationException();
  }

  public w[] N(double x) {
    throw new UnsupportedOperationException();
  }

  public w[] j(F line) {
    throw new UnsupportedOperationException();
  }

  public w[] j(w min, m size) {
    throw new UnsupportedOperationException();
  }

  public int compareTo(Object o) {
    throw new UnsupportedOperationException();
  }
}

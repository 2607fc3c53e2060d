// Stand-in for the graph library's affine line a*x + b*y + c = 0 (obfuscated j.N.F): holds a, b and c.
package j.N;

public class F {
  private final double a;
  private final double b;
  private final double c;

  public F(double a, double b, double c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public double N() {
    return a;
  }

  public double t() {
    return b;
  }

  public double j() {
    return c;
  }

  public w N(w pt) {
    throw new UnsupportedOperationException();
  }

  public w j(w pt) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's point (obfuscated j.N.w): holds its coordinates.
package j.N;

public class w {
  private final double x;
  private final double y;

  public w(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}

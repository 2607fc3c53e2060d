// Stand-in for the graph library's bend (obfuscated j.Z.hi): a point of an edge's path; it keeps no link to its edge.
package j.Z;

public class hi {
  private double x;
  private double y;
  private boolean selected;

  public hi(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void j(double p0, double p1) {
    x = p0;
    y = p1;
  }

  public double j_5() {
    return x;
  }

  public double N() {
    return y;
  }

  public boolean j_6() {
    return selected;
  }

  public void j(boolean p0) {
    selected = p0;
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public void N(double p0, double p1) {
    x += p0;
    y += p1;
  }

  public boolean j_8(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(double p0, double p1, double p2, double p3) {
    return x >= p0 && x <= p0 + p2 && y >= p1 && y <= p1 + p3;
  }

  public void j(java.awt.Graphics2D p0) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's oriented rectangle (obfuscated j.N.d): holds anchor, size, up vector and angle;
// computes no centre, bounds or containment.
package j.N;

/**
 * Keeps the anchor, size and up vector only as they are set or copied by j_13; the angle starts at
 * zero and changes only through j(double). Each other method throws UnsupportedOperationException,
 * where the library class computes, and that includes the bounding box that L asks for.
 */
public class d implements L {
  private w anchor;
  private m size;
  private double upX;
  private double upY;
  private double angle;

  public d(w anchor, m size, double upX, double upY) {
    this.anchor = anchor;
    this.size = size;
    this.upX = upX;
    this.upY = upY;
  }

  public w j_4() {
    return anchor;
  }

  public void N(w p) {
    anchor = p;
  }

  public void N(double x, double y) {
    anchor = new w(x, y);
  }

  public double j_5() {
    return anchor.getX();
  }

  public double n() {
    return anchor.getY();
  }

  public m j_6() {
    return size;
  }

  public void j(m size) {
    this.size = size;
  }

  public void h(double width, double height) {
    size = new m(width, height);
  }

  public double h() {
    return size.j_4();
  }

  public double N_4() {
    return size.N();
  }

  public void n(double x, double y) {
    upX = x;
    upY = y;
  }

  public double q() {
    return upX;
  }

  public double b() {
    return upY;
  }

  public double t() {
    return angle;
  }

  public void j(double angle) {
    this.angle = angle;
  }

  public void j_13(d rect) {
    anchor = rect.anchor;
    size = rect.size;
    upX = rect.upX;
    upY = rect.upY;
    angle = rect.angle;
  }

  public boolean N() {
    throw new UnsupportedOperationException();
  }

  public void q(double offx, double offy) {
    throw new UnsupportedOperationException();
  }

  public w N_5() {
    throw new UnsupportedOperationException();
  }

  public void j(w p) {
    throw new UnsupportedOperationException();
  }

  public void j(double cx, double cy) {
    throw new UnsupportedOperationException();
  }

  public T j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_7(double x, double y) {
    throw new UnsupportedOperationException();
  }

  public boolean j(double x, double y, boolean cig) {
    throw new UnsupportedOperationException();
  }

  public d j_12(double dx, double dy) {
    throw new UnsupportedOperationException();
  }

  public d N_6(double deltaWidth, double deltaHeight) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's PreferredPlacementDescriptor (obfuscated j.q.E).
package j.q;

public class E {
  private byte placeAlongEdge;
  private byte sideOfEdge;
  private byte sideReference;
  private double angle;
  private byte angleReference;
  private byte angleRotationOnRightSide;
  private byte angleOffsetOnRightSide;
  private double distanceToEdge;

  public byte j() {
    return placeAlongEdge;
  }

  public void q(byte v) {
    placeAlongEdge = v;
  }

  public byte h() {
    return sideOfEdge;
  }

  public void t(byte v) {
    sideOfEdge = v;
  }

  public byte P() {
    return sideReference;
  }

  public void N(byte v) {
    sideReference = v;
  }

  public double j_4() {
    return angle;
  }

  public void j(double v) {
    angle = v;
  }

  public byte b() {
    return angleReference;
  }

  public void h(byte v) {
    angleReference = v;
  }

  public byte N() {
    return angleRotationOnRightSide;
  }

  public void n(byte v) {
    angleRotationOnRightSide = v;
  }

  public byte n() {
    return angleOffsetOnRightSide;
  }

  public void j(byte v) {
    angleOffsetOnRightSide = v;
  }

  public double N_4() {
    return distanceToEdge;
  }

  public void N(double v) {
    distanceToEdge = v;
  }

  /**
   * The boolean queries from here on throw UnsupportedOperationException in this stub, while the
   * library's descriptor answers them from the placement, side and angle settings held above.
   */
  public boolean s() {
    throw new UnsupportedOperationException();
  }

  public boolean b_3() {
    throw new UnsupportedOperationException();
  }

  public boolean d() {
    throw new UnsupportedOperationException();
  }

  public boolean t_3() {
    throw new UnsupportedOperationException();
  }

  public boolean Z() {
    throw new UnsupportedOperationException();
  }

  public boolean o() {
    throw new UnsupportedOperationException();
  }

  public boolean r() {
    throw new UnsupportedOperationException();
  }

  public boolean G() {
    throw new UnsupportedOperationException();
  }

  public boolean F() {
    throw new UnsupportedOperationException();
  }

  public boolean q_3() {
    throw new UnsupportedOperationException();
  }

  public boolean B() {
    throw new UnsupportedOperationException();
  }

  public boolean I() {
    throw new UnsupportedOperationException();
  }

  public boolean n_3() {
    throw new UnsupportedOperationException();
  }

  public boolean j_6() {
    throw new UnsupportedOperationException();
  }

  public boolean h_3() {
    throw new UnsupportedOperationException();
  }

  public boolean N_5() {
    throw new UnsupportedOperationException();
  }

  public void j_7() {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's RotatedDiscreteEdgeLabelModel (obfuscated j.q.u).
package j.q;

import j.N.d;
import j.N.m;

public class u {
  private boolean positionRelativeToSegment;
  private boolean autoRotationEnabled;
  private boolean autoFlippingEnabled;
  private double angle;
  private double distance;

  /**
   * Throws here, unlike the library's RotatedDiscreteEdgeLabelModel, which returns a value.
   */
  public int j() {
    throw new UnsupportedOperationException();
  }

  public boolean t() {
    return positionRelativeToSegment;
  }

  public void N(boolean v) {
    positionRelativeToSegment = v;
  }

  public boolean j_5() {
    return autoRotationEnabled;
  }

  public void t(boolean v) {
    autoRotationEnabled = v;
  }

  public boolean N() {
    return autoFlippingEnabled;
  }

  public void j(boolean v) {
    autoFlippingEnabled = v;
  }

  public double j_6() {
    return angle;
  }

  public void j(double v) {
    angle = v;
  }

  public double N_4() {
    return distance;
  }

  public void N(double v) {
    distance = v;
  }

  /**
   * These all throw; the library's model returns computed values.
   */
  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(d a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }

  public boolean j_8(Object a) {
    throw new UnsupportedOperationException();
  }

  public Object j(m a, tc b, NB c, NB d, Object e) {
    throw new UnsupportedOperationException();
  }

  public Object j(tQ a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }
}

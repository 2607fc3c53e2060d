// Stand-in for the graph library's RotatedSliderEdgeLabelModel (obfuscated j.q.Nr).
package j.q;

import j.N.d;
import j.N.m;

public class Nr {
  private boolean distanceRelativeToEdge;
  private double distance;
  private boolean autoRotationEnabled;
  private boolean autoFlippingEnabled;
  private double angle;

  /**
   * In this stub, only the stored settings work; every other method throws, unlike the library's
   * model.
   */
  public byte j() {
    throw new UnsupportedOperationException();
  }

  public boolean j_5() {
    return distanceRelativeToEdge;
  }

  public void N(boolean v) {
    distanceRelativeToEdge = v;
  }

  public double j_6() {
    return distance;
  }

  public void N(double v) {
    distance = v;
  }

  public boolean N() {
    return autoRotationEnabled;
  }

  public void t(boolean v) {
    autoRotationEnabled = v;
  }

  public boolean t() {
    return autoFlippingEnabled;
  }

  public void j(boolean v) {
    autoFlippingEnabled = v;
  }

  public double N_4() {
    return angle;
  }

  public void j(double v) {
    angle = v;
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public Object j(m a, tc b, NB c, NB d, Object e) {
    throw new UnsupportedOperationException();
  }

  public Object j(tQ a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }

  public Object j(d a, tc b, NB c, NB d) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's SliderEdgeLabelModel (obfuscated j.q.N_).
package j.q;

import j.N.d;
import j.N.m;

public class N_ {
  private double maximumDistance;
  private double minimumDistance;
  private double density;
  private double nodeBorderDistance;

  /**
   * In this stub, only the stored distances, density and border setting work; every other method
   * throws, unlike the library's model.
   */
  public byte j() {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }

  public double q() {
    return maximumDistance;
  }

  public void j(double v) {
    maximumDistance = v;
  }

  public double j_5() {
    return minimumDistance;
  }

  public void N(double v) {
    minimumDistance = v;
  }

  public double t() {
    return density;
  }

  public void t(double v) {
    density = v;
  }

  public double N() {
    return nodeBorderDistance;
  }

  public void q(double v) {
    nodeBorderDistance = v;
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

  public Object j(double a, double b, double c, double d, byte e) {
    throw new UnsupportedOperationException();
  }
}

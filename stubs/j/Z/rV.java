// Stand-in for the graph library's class j.Z.rV (obfuscated name).
package j.Z;

import java.awt.geom.PathIterator;

/**
 * In this stub the five settings are only stored, and every other method, including the two that
 * take a PathIterator, throws UnsupportedOperationException.
 */
public class rV {
  private short crossingMode;
  private short orientationStyle;
  private short crossingStyle;
  private double bridgeWidth;
  private double bridgeHeight;

  public void j() {
    throw new UnsupportedOperationException();
  }

  public short N() {
    return crossingMode;
  }

  public void j(short p0) {
    crossingMode = p0;
  }

  public short j_4() {
    return orientationStyle;
  }

  public void N(short p0) {
    orientationStyle = p0;
  }

  public void t(short p0) {
    crossingStyle = p0;
  }

  public short t() {
    return crossingStyle;
  }

  public double N_4() {
    return bridgeWidth;
  }

  public void N(double p0) {
    bridgeWidth = p0;
  }

  public double j_5() {
    return bridgeHeight;
  }

  public void j(double p0) {
    bridgeHeight = p0;
  }

  public void t(double p0, double p1, double p2, double p3) {
    throw new UnsupportedOperationException();
  }

  public PathIterator j(PathIterator p0) {
    throw new UnsupportedOperationException();
  }

  public void j_6(PathIterator p0) {
    throw new UnsupportedOperationException();
  }

  public void N(double p0, double p1, double p2, double p3) {
    throw new UnsupportedOperationException();
  }
}

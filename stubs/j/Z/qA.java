// Stand-in for the graph library's class j.Z.qA (obfuscated name).
package j.Z;

import java.awt.Color;

/**
 * In this stub the settings are only stored, and the method taking a realizer and two numbers
 * throws UnsupportedOperationException.
 */
public class qA {
  private double radius;
  private double inset;
  private boolean drawShadow;
  private Color shadowColor;

  public double j() {
    return radius;
  }

  public void N(double p0) {
    radius = p0;
  }

  public double N() {
    return inset;
  }

  public void j(double p0) {
    inset = p0;
  }

  public boolean j_10() {
    return drawShadow;
  }

  public void j(boolean p0) {
    drawShadow = p0;
  }

  public Color j_12() {
    return shadowColor;
  }

  public void j_13(Color p0) {
    shadowColor = p0;
  }

  public boolean j(qP p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }
}

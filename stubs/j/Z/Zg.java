// Stand-in for the graph library's class j.Z.Zg (obfuscated name).
package j.Z;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class Zg {
  private boolean portSelectionAware;
  private Color fillColor;
  private Color fillColor2;
  private Color lineColor;
  private bt lineType;

  public boolean j() {
    return portSelectionAware;
  }

  public void j(boolean p0) {
    portSelectionAware = p0;
  }

  /**
   * Hit testing, painting and intersection throw here; only the colours, line type and selection
   * flag are stored.
   */
  public boolean j(bl p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public void j(bl p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(bl p0, double p1, double p2, double p3, double p4, Point2D p5) {
    throw new UnsupportedOperationException();
  }

  public Color N() {
    return fillColor;
  }

  public void j(Color p0) {
    fillColor = p0;
  }

  public Color j_4() {
    return fillColor2;
  }

  public void N(Color p0) {
    fillColor2 = p0;
  }

  public Color t() {
    return lineColor;
  }

  public void t(Color p0) {
    lineColor = p0;
  }

  public bt j_5() {
    return lineType;
  }

  public void j(bt p0) {
    lineType = p0;
  }
}

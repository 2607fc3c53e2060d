// Stand-in for the graph library's class j.Z.bQ (obfuscated name).
package j.Z;

import java.awt.Color;
import java.awt.Graphics2D;

public class bQ {
  private Color shadowColor;
  private int shadowDistanceX;
  private int shadowDistanceY;

  /**
   * Every method except the shadow colour and offset accessors throws here.
   */
  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Color j_4() {
    return shadowColor;
  }

  public void j(Color p0) {
    shadowColor = p0;
  }

  public int N() {
    return shadowDistanceX;
  }

  public void N(int p0) {
    shadowDistanceX = p0;
  }

  public int j_5() {
    return shadowDistanceY;
  }

  public void j(int p0) {
    shadowDistanceY = p0;
  }

  public void j(int p0, int p1) {
    throw new UnsupportedOperationException();
  }

  public void N(qP p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }

  public void j(qP p0, Graphics2D p1) {
    throw new UnsupportedOperationException();
  }
}

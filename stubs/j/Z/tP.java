// Stand-in for the graph library's class j.Z.tP (obfuscated name).
package j.Z;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

public class tP extends tB {
  private double magnifierZoomFactor;
  private int magnifierRadius;
  private boolean mouseWheelEnabled;

  public void setMagnifierZoomFactor(double p0) {
    magnifierZoomFactor = p0;
  }

  public double getMagnifierZoomFactor() {
    return magnifierZoomFactor;
  }

  public void setMagnifierRadius(int p0) {
    magnifierRadius = p0;
  }

  public int getMagnifierRadius() {
    return magnifierRadius;
  }

  public boolean isMouseWheelEnabled() {
    return mouseWheelEnabled;
  }

  public void setMouseWheelEnabled(boolean p0) {
    mouseWheelEnabled = p0;
  }

  /**
   * These three throw UnsupportedOperationException here, unlike the library's class, which
   * carries them out.
   */
  public Object createMagnifierView() {
    throw new UnsupportedOperationException();
  }

  public int calcRadius(int p0, int p1) {
    throw new UnsupportedOperationException();
  }

  public double calcZoom(double p0, int p1) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's wheel zoom listener (obfuscated j.Z.bs): the wheel zooms the view it is added to, within
// the zoom limits.
package j.Z;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.Color;

public class bs implements MouseWheelListener {
  private jN view;
  private boolean limitMinimumZoomByContentSize;
  private boolean centerZooming;
  private double maximumZoom = Double.POSITIVE_INFINITY;
  private double minimumZoom;
  private boolean downInZooming;
  private boolean zoomIndicatorShowing;
  private Color zoomIndicatorColor;

  public void N(jN a) {
    view = a;
    a.addMouseWheelListener(this);
  }

  public void t(jN a) {
    a.removeMouseWheelListener(this);
    view = null;
  }

  public void N(boolean a) {
    limitMinimumZoomByContentSize = a;
  }

  public boolean t() {
    return limitMinimumZoomByContentSize;
  }

  /**
   * Each notch scales the zoom by 1.25 about the view centre, clamped to the limits; centre
   * zooming, the content-size limit and the indicator settings are not read here.
   */
  public void mouseWheelMoved(MouseWheelEvent a) {
    double zoom = view.j_21() * Math.pow(1.25, downInZooming ? a.getWheelRotation() : -a.getWheelRotation());
    view.t(Math.max(minimumZoom, Math.min(maximumZoom, zoom)));
  }

  public boolean j() {
    return centerZooming;
  }

  public void j(boolean a) {
    centerZooming = a;
  }

  public double N() {
    return maximumZoom;
  }

  public void N(double a) {
    maximumZoom = a;
  }

  public double j_4() {
    return minimumZoom;
  }

  public void j(double a) {
    minimumZoom = a;
  }

  public boolean N_4() {
    return downInZooming;
  }

  public void t(boolean a) {
    downInZooming = a;
  }

  public void q(boolean a) {
    zoomIndicatorShowing = a;
  }

  public boolean q() {
    return zoomIndicatorShowing;
  }

  public void j(Color a) {
    zoomIndicatorColor = a;
  }

  public Color j_5() {
    return zoomIndicatorColor;
  }
}

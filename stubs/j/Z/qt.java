// Stand-in for the graph library's port (obfuscated j.Z.qt): an offset from the centre of its node; it paints and
// intersects nothing.
package j.Z;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Besides painting and hit tests, this stub throws UnsupportedOperationException from its three
 * Object getters, its bounds method and its stream reading and writing; only the offset is kept.
 */
public class qt {
  private double offsetX;
  private double offsetY;

  public Object N_4() {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }

  public Object j_4() {
    throw new UnsupportedOperationException();
  }

  public boolean j(qP p0, double p1, double p2, double p3, double p4, Point2D p5) {
    throw new UnsupportedOperationException();
  }

  public void paint(Graphics2D p0, qP p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j_6(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D p0, qP p1) {
    throw new UnsupportedOperationException();
  }

  public double j_8() {
    return offsetX;
  }

  public double N() {
    return offsetY;
  }

  public double j(qP p0) {
    return p0.n_3() + offsetX;
  }

  public double N(qP p0) {
    return p0.h_3() + offsetY;
  }

  public void j(double p0) {
    offsetX = p0;
  }

  public void N(double p0) {
    offsetY = p0;
  }

  public void j(double p0, double p1) {
    offsetX = p0;
    offsetY = p1;
  }

  public void j(ObjectOutputStream p0) {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectInputStream p0) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's node realizer (obfuscated j.Z.qP): its settings, labels, ports and frame; it paints and
// intersects nothing.
package j.Z;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * In this stub the frame is a plain rectangle of corner, width and height, and the centre is
 * always derived from it. Colours, line type, label text, visibility, layer and selection are only
 * stored. Copying, most label and port methods, the two methods taking five numbers and a Point2D,
 * and the stream reading and writing throw UnsupportedOperationException.
 */
public class qP extends NodeRealizerImplHandle {
  private Color fillColor;
  private Color fillColor2;
  private Color lineColor;
  private bt lineType;
  private boolean transparent;
  private String labelText;
  private qS label = new qS();
  private double x;
  private double y;
  private double width;
  private double height;
  private boolean visible;
  private byte layer;
  private boolean selected;

  public Object j_7() {
    throw new UnsupportedOperationException();
  }

  public Object j_35(qP p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_8() {
    throw new UnsupportedOperationException();
  }

  public void t(Color p0) {
    fillColor = p0;
  }

  public Color t_5() {
    return fillColor;
  }

  public void j_10(Color p0) {
    fillColor2 = p0;
  }

  public Color h_4() {
    return fillColor2;
  }

  public void N(Color p0) {
    lineColor = p0;
  }

  public Color q_4() {
    return lineColor;
  }

  public void j(bt p0) {
    lineType = p0;
  }

  public bt j_12() {
    return lineType;
  }

  public void h(boolean p0) {
    transparent = p0;
  }

  public boolean t_6() {
    return transparent;
  }

  public void j(String p0) {
    labelText = p0;
  }

  public void t_4() {

  }

  public String j_13() {
    return labelText;
  }

  public Object j_14() {
    throw new UnsupportedOperationException();
  }

  public void N(qS p0) {
    label = p0;
  }

  public void t(qS p0) {
    throw new UnsupportedOperationException();
  }

  public void j(qS p0) {
    throw new UnsupportedOperationException();
  }

  public void N(int p0) {
    throw new UnsupportedOperationException();
  }

  public qS N_10() {
    return label;
  }

  public Object j_15(int p0) {
    throw new UnsupportedOperationException();
  }

  public int N_8() {
    throw new UnsupportedOperationException();
  }

  public Object j(int p0) {
    throw new UnsupportedOperationException();
  }

  public void N(bl p0) {
    throw new UnsupportedOperationException();
  }

  public void j_17(bl p0) {
    throw new UnsupportedOperationException();
  }

  public void j_16(int p0) {
    throw new UnsupportedOperationException();
  }

  public int j_18() {
    throw new UnsupportedOperationException();
  }

  public double n_3() {
    return x + width / 2;
  }

  public double h_3() {
    return y + height / 2;
  }

  public void q(double p0, double p1) {
    x = p0 - width / 2;
    y = p1 - height / 2;
  }

  public void n(double p0) {
    x = p0 - width / 2;
  }

  public void q(double p0) {
    y = p0 - height / 2;
  }

  public double t() {
    return x;
  }

  public double q() {
    return y;
  }

  public void N(double p0, double p1) {
    x = p0;
    y = p1;
  }

  public void h(double p0) {
    x = p0;
  }

  public void j_20(double p0) {
    y = p0;
  }

  public void h(double p0, double p1) {
    x += p0;
    y += p1;
  }

  public double N_6() {
    return width;
  }

  public double j_9() {
    return height;
  }

  public void j_11(double p0, double p1, double p2, double p3) {
    N(p0, p1);
    t(p2, p3);
  }

  public void q(Rectangle2D p0) {
    j_11(p0.getX(), p0.getY(), p0.getWidth(), p0.getHeight());
  }

  public void t(double p0, double p1) {
    width = p0;
    height = p1;
  }

  public void N(double p0) {
    width = p0;
  }

  public void t(double p0) {
    height = p0;
  }

  public void q(boolean p0) {
    visible = p0;
  }

  public boolean q_5() {
    return visible;
  }

  public void j(byte p0) {
    layer = p0;
  }

  public byte j_21() {
    return layer;
  }

  public void j(byte p0, boolean p1) {
    throw new UnsupportedOperationException();
  }

  public void t(boolean p0) {
    selected = p0;
  }

  public boolean h_5() {
    return selected;
  }

  public Object j_22() {
    throw new UnsupportedOperationException();
  }

  public Object j_23() {
    throw new UnsupportedOperationException();
  }

  public Object j_29() {
    throw new UnsupportedOperationException();
  }

  public Rectangle2D.Double j_27() {
    return new Rectangle2D.Double(x, y, width, height);
  }

  public byte j(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public boolean N(double p0, double p1, double p2, double p3, Point2D p4) {
    throw new UnsupportedOperationException();
  }

  public boolean j(double p0, double p1, double p2, double p3, Point2D p4) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D p0, byte p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D p0) {
    p0.add(j_27());
  }

  public boolean N(double p0, double p1, double p2, double p3) {
    return j_27().intersects(p0, p1, p2, p3);
  }

  public boolean j_28(double p0, double p1) {
    return j_27().contains(p0, p1);
  }

  public boolean j(double p0, double p1, double p2, double p3) {
    return new Rectangle2D.Double(p0, p1, p2, p3).contains(j_27());
  }

  public Object j(double p0) {
    throw new UnsupportedOperationException();
  }

  public void j(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void N(Graphics2D p0, byte p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Graphics2D p0, byte p1) {
    throw new UnsupportedOperationException();
  }

  public void b(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void h(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void n(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void t(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void q_6() {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectOutputStream p0) {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectInputStream p0) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's class j.Z.qa (obfuscated name).
package j.Z;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

public class qa extends qP {
  private String configuration;
  private byte layer;
  private Object userData;

  public void j(String p0, Object p1) {
    throw new UnsupportedOperationException();
  }

  public Object j_32(String p0) {
    throw new UnsupportedOperationException();
  }

  public Set j_33() {
    throw new UnsupportedOperationException();
  }

  public void t(String p0) {
    throw new UnsupportedOperationException();
  }

  public String N_11() {
    return configuration;
  }

  public void q(String p0) {
    configuration = p0;
  }

  public Object j_35(qP p0) {
    throw new UnsupportedOperationException();
  }

  public void q(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(double p0) {
    throw new UnsupportedOperationException();
  }

  public byte j_21() {
    return layer;
  }

  public void j(byte p0) {
    layer = p0;
  }

  public void h(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void b(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public boolean j_28(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public byte j(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(double p0, double p1, double p2, double p3, Point2D p4) {
    throw new UnsupportedOperationException();
  }

  public void j(Graphics2D p0) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_14() {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectInputStream p0) {
    throw new UnsupportedOperationException();
  }

  public void j(ObjectOutputStream p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_36() {
    return userData;
  }

  public void j_37(Object p0) {
    userData = p0;
  }

  public Object j_29() {
    throw new UnsupportedOperationException();
  }

  public Object j(jN p0, double p1, double p2, bp p3) {
    throw new UnsupportedOperationException();
  }

  public Object j_23() {
    throw new UnsupportedOperationException();
  }
}

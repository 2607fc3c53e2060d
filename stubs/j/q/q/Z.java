// Stand-in for the graph library's SubtreeShape (obfuscated j.q.q.Z).
package j.q.q;

import j.q.NU;
import j.q.tc;
import java.awt.geom.Rectangle2D;

public class Z {
  /**
   * Every method in this stub throws UnsupportedOperationException, so a shape here keeps no
   * bounds, and nothing can be moved or merged into it, unlike the library's class.
   */
  public Rectangle2D.Double j() {
    throw new UnsupportedOperationException();
  }

  public Rectangle2D j_4() {
    throw new UnsupportedOperationException();
  }

  public double h() {
    throw new UnsupportedOperationException();
  }

  public double N() {
    throw new UnsupportedOperationException();
  }

  public void j_7() {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b) {
    throw new UnsupportedOperationException();
  }

  public void j(NU a, j.t.c b) {
    throw new UnsupportedOperationException();
  }

  public void j(tc a) {
    throw new UnsupportedOperationException();
  }

  public byte j_8() {
    throw new UnsupportedOperationException();
  }

  public void N(double a, double b, double c, double d) {
    throw new UnsupportedOperationException();
  }

  public void j(double a, double b, double c, double d) {
    throw new UnsupportedOperationException();
  }

  public void j(Z a) {
    throw new UnsupportedOperationException();
  }

  public double n() {
    throw new UnsupportedOperationException();
  }

  public double t() {
    throw new UnsupportedOperationException();
  }

  public double j_10() {
    throw new UnsupportedOperationException();
  }

  public double b() {
    throw new UnsupportedOperationException();
  }

  public Object j(int a) {
    throw new UnsupportedOperationException();
  }

  public void N(double a, double b) {
    throw new UnsupportedOperationException();
  }

  public double P() {
    throw new UnsupportedOperationException();
  }

  public double q() {
    throw new UnsupportedOperationException();
  }

  public Object j(ji a) {
    throw new UnsupportedOperationException();
  }

  public void j(Z a, ji b) {
    throw new UnsupportedOperationException();
  }
}

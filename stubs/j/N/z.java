// Stand-in for the graph library's border line (obfuscated j.N.z): computes nothing.
package j.N;

import j.t.S;

/**
 * Every method throws UnsupportedOperationException instead of working as the library class does,
 * so any caller fails at its first call when run against this stub.
 */
public class z {
  public z j(boolean a, boolean y) {
    throw new UnsupportedOperationException();
  }

  public void N(double x, double y, double pos) {
    throw new UnsupportedOperationException();
  }

  public void j(double x, double y, double pos) {
    throw new UnsupportedOperationException();
  }

  public void j(z bl) {
    throw new UnsupportedOperationException();
  }

  public void t(double x, double y, double pos) {
    throw new UnsupportedOperationException();
  }

  public void j_4(double minValue, double maxValue, double minPos, double maxPos) {
    throw new UnsupportedOperationException();
  }

  public void N(double offset) {
    throw new UnsupportedOperationException();
  }

  public void j(double offset) {
    throw new UnsupportedOperationException();
  }

  public double j() {
    throw new UnsupportedOperationException();
  }

  public double q() {
    throw new UnsupportedOperationException();
  }

  public double N() {
    throw new UnsupportedOperationException();
  }

  public double t() {
    throw new UnsupportedOperationException();
  }

  public double j_5(double pos) {
    throw new UnsupportedOperationException();
  }

  public double j(S least, double pos) {
    throw new UnsupportedOperationException();
  }

  public double j(u least, double pos) {
    throw new UnsupportedOperationException();
  }

  public z j_6(z bl) {
    throw new UnsupportedOperationException();
  }

  public z N(z bl) {
    throw new UnsupportedOperationException();
  }

  public void N_4(z bl) {
    throw new UnsupportedOperationException();
  }

  public void t(z bl) {
    throw new UnsupportedOperationException();
  }

  public double j(u segment) {
    throw new UnsupportedOperationException();
  }

  public double q(u segment) {
    throw new UnsupportedOperationException();
  }

  public double t(u segment) {
    throw new UnsupportedOperationException();
  }

  public u j_8(double pos) {
    throw new UnsupportedOperationException();
  }

  public double N(u segment) {
    throw new UnsupportedOperationException();
  }

  public u j_9() {
    throw new UnsupportedOperationException();
  }

  public u N_5() {
    throw new UnsupportedOperationException();
  }

  public u j_10(u segment) {
    throw new UnsupportedOperationException();
  }

  public u N_6(u segment) {
    throw new UnsupportedOperationException();
  }

  public double N(double area, double epsilon) {
    throw new UnsupportedOperationException();
  }

  public double j_11(double area, double epsilon) {
    throw new UnsupportedOperationException();
  }

  public double j_12(z bl) {
    throw new UnsupportedOperationException();
  }

  public void j(double minOffset, double maxOffset, boolean adjustGeometrie) {
    throw new UnsupportedOperationException();
  }
}

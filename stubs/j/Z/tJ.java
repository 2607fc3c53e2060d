// Stand-in for the graph library's class j.Z.tJ (obfuscated name).
package j.Z;

import j.t.c;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * Each method throws UnsupportedOperationException here; the library's class carries them out.
 */
public class tJ extends tB {
  public tJ() {
  }

  public tJ(B7 container) {
    super(container);
  }

  public boolean j(c p0) {
    throw new UnsupportedOperationException();
  }

  public void j(bl p0) {
    throw new UnsupportedOperationException();
  }

  public void j(bl p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public Object j_13(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public Object j_14(bl p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public void j_15(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public void t(bl p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }
}

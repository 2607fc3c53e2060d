// Stand-in for the graph library's class j.Z.tN (obfuscated name).
package j.Z;

import j.t.c;
import j.t.w;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * Apart from N_8 and N_9, which only store and return an int, each method throws
 * UnsupportedOperationException here; the library's class carries them out.
 */
public class tN extends tB {
  public tN() {
  }

  public tN(B7 container) {
    super(container);
  }

  private int cancelKeyCode;

  public void h(boolean p0) {
    throw new UnsupportedOperationException();
  }

  public boolean b() {
    throw new UnsupportedOperationException();
  }

  public Object t() {
    throw new UnsupportedOperationException();
  }

  public Object j_13() {
    throw new UnsupportedOperationException();
  }

  public Object N_6() {
    throw new UnsupportedOperationException();
  }

  public Object j(qP p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_14(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public Object j_15() {
    throw new UnsupportedOperationException();
  }

  public Object N_7() {
    throw new UnsupportedOperationException();
  }

  public boolean acceptBend(w p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public void edgeMoved(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public void edgeCreated(c p0) {
    throw new UnsupportedOperationException();
  }

  public void j(w p0) {
    throw new UnsupportedOperationException();
  }

  public void j_17() {
    throw new UnsupportedOperationException();
  }

  public boolean acceptSourceNode(w p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public void sourceNodeDeclined(w p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }

  public int N_8() {
    return cancelKeyCode;
  }

  public void N_9(int p0) {
    cancelKeyCode = p0;
  }
}

// Stand-in for the graph library's class j.Z.td (obfuscated name).
package j.Z;

import j.N.d;
import j.t.P;
import j.t.c;
import j.t.w;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * Besides the constructors, only the four field accessor pairs work here; every other method
 * throws UnsupportedOperationException, where the library's class carries it out.
 */
public class td extends tB {
  public td() {
  }

  public td(B7 container) {
    super(container);
  }

  private int disableSnappingModifier;
  private NM snapContext;
  private boolean snappingEnabled;
  private boolean selectOwnerOnMoveEnabled;

  public void N_6(int p0) {
    disableSnappingModifier = p0;
  }

  public int N_7() {
    return disableSnappingModifier;
  }

  public boolean t(MouseEvent p0) {
    throw new UnsupportedOperationException();
  }

  public NM j_13() {
    return snapContext;
  }

  public void j(NM p0) {
    snapContext = p0;
  }

  public boolean b() {
    return snappingEnabled;
  }

  public void n(boolean p0) {
    snappingEnabled = p0;
  }

  public Object N_8() {
    throw new UnsupportedOperationException();
  }

  public boolean P() {
    return selectOwnerOnMoveEnabled;
  }

  public void h(boolean p0) {
    selectOwnerOnMoveEnabled = p0;
  }

  public Object j(qp p0) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, w p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, c p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, c p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, w p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public Object j(d p0, P p1) {
    throw new UnsupportedOperationException();
  }

  public void j(double p0, double p1, double p2, double p3) {
    throw new UnsupportedOperationException();
  }

  public byte j(j.q.c p0) {
    throw new UnsupportedOperationException();
  }

  public byte j(j.q.w p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.q.c p0, d p1, qP p2, MouseEvent p3) {
    throw new UnsupportedOperationException();
  }

  public Object j(j.q.w p0, d p1, qZ p2, MouseEvent p3) {
    throw new UnsupportedOperationException();
  }
}

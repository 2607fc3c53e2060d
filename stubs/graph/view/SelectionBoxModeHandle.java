// Stand-in for the graph library's class graph.view.SelectionBoxModeHandle (readable twin of an obfuscated name).
package graph.view;

import j.Z.Pu;
import j.Z.bl;
import j.Z.bp;
import j.Z.hi;
import j.Z.qp;
import j.Z.tB;
import j.t.c;
import j.t.w;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;

/**
 * Stores the extended-type and mixed selection flags, which P and n, and b and h, read and write
 * as aliases of the named accessors. No selection happens here: selectionBoxAction and every
 * remaining method throw UnsupportedOperationException, while the library mode selects the items
 * that the dragged box covers.
 */
public class SelectionBoxModeHandle extends j.Z.tB {
  public SelectionBoxModeHandle() {
  }

  public SelectionBoxModeHandle(j.Z.B7 container) {
    super(container);
  }

  private boolean extendedTypeSelectionEnabled;
  private boolean mixedSelectionEnabled;

  public boolean isExtendedTypeSelectionEnabled() {
    return extendedTypeSelectionEnabled;
  }

  public void setExtendedTypeSelectionEnabled(boolean p0) {
    extendedTypeSelectionEnabled = p0;
  }

  public boolean isMixedSelectionEnabled() {
    return mixedSelectionEnabled;
  }

  public void setMixedSelectionEnabled(boolean p0) {
    mixedSelectionEnabled = p0;
  }

  public boolean P() {
    return extendedTypeSelectionEnabled;
  }

  public void n(boolean p0) {
    extendedTypeSelectionEnabled = p0;
  }

  public boolean b() {
    return mixedSelectionEnabled;
  }

  public void h(boolean p0) {
    mixedSelectionEnabled = p0;
  }

  public void selectionBoxAction(Rectangle p0, boolean p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(w p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(c p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(hi p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(qp p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(bl p0, Rectangle2D p1) {
    throw new UnsupportedOperationException();
  }

  public int j_15(int p0) {
    throw new UnsupportedOperationException();
  }

  public int j(Pu p0) {
    throw new UnsupportedOperationException();
  }

  public int j(Pu p0, c p1) {
    throw new UnsupportedOperationException();
  }

  public int j(Pu p0, w p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, int p1, Rectangle p2, boolean p3) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, c p1, int p2, Rectangle p3, boolean p4) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, w p1, int p2, Rectangle p3, boolean p4) {
    throw new UnsupportedOperationException();
  }

  public void j_16(Pu p0) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, w p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, hi p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, c p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, qp p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(Pu p0, bl p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public boolean j(Pu p0, hi p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(Pu p0, qp p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j_17(Pu p0, c p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j_18(Pu p0, w p1) {
    throw new UnsupportedOperationException();
  }

  public boolean j(Pu p0, bl p1) {
    throw new UnsupportedOperationException();
  }

  public Rectangle2D.Double j_14(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public void j(Rectangle2D.Double p0, boolean p1) {
    throw new UnsupportedOperationException();
  }
}

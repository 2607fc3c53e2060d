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

  public void N(PropertyChangeListener p0) {
    addPropertyChangeListener(p0);
  }

  public void N(String p0, PropertyChangeListener p1) {
    addPropertyChangeListener(p0, p1);
  }

  public void j(PropertyChangeListener p0) {
    removePropertyChangeListener(p0);
  }

  public void j(String p0, PropertyChangeListener p1) {
    removePropertyChangeListener(p0, p1);
  }

  public void j(String p0, Object p1, Object p2) {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, boolean p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, int p1, int p2) {
    throw new UnsupportedOperationException();
  }

  public boolean j() {
    return isEditing();
  }

  public boolean q() {
    return isActive();
  }

  public void j(boolean p0) {
    setGridMode(p0);
  }

  public boolean h() {
    return isGridMode();
  }

  public void t(boolean p0) {
    setGrabFocusEnabled(p0);
  }

  public boolean N() {
    return isGrabFocusEnabled();
  }

  public void j(tB p0, MouseEvent p1, MouseEvent p2) {
    setChild(p0, p1, p2);
  }

  public void j(tB p0, MouseEvent p1, MouseEvent p2, MouseEvent p3) {
    setChild(p0, p1, p2, p3);
  }

  public void j(tB p0) {
    throw new UnsupportedOperationException();
  }

  public void N(tB p0) {
    setParent(p0);
  }

  public tB N_4() {
    return getParent();
  }

  public tB j_4() {
    return getChild();
  }

  public double j(double p0) {
    throw new UnsupportedOperationException();
  }

  public double N(double p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_6() {
    throw new UnsupportedOperationException();
  }

  public double N(int p0) {
    throw new UnsupportedOperationException();
  }

  public double j(int p0) {
    throw new UnsupportedOperationException();
  }

  public void j(String p0) {
    setName(p0);
  }

  public String j_7() {
    return getName();
  }

  public Object j(MouseEvent p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(double p0, double p1) {
    throw new UnsupportedOperationException();
  }

  public bp j_8() {
    return (bp)getLastHitInfo();
  }

  public void j(bp p0) {
    setLastHitInfo(p0);
  }

  public boolean j_9(MouseEvent p0) {
    throw new UnsupportedOperationException();
  }

  public int j_10() {
    return getModifierMask();
  }

  public void j_11(int p0) {
    setModifierMask(p0);
  }

  public MouseEvent h_3() {
    return getLastPressEvent();
  }

  public MouseEvent N_5() {
    return getLastDragEvent();
  }

  public MouseEvent j_12() {
    return getLastMoveEvent();
  }

  public MouseEvent q_3() {
    return getLastReleaseEvent();
  }

  public MouseEvent t_3() {
    return getLastClickEvent();
  }
}

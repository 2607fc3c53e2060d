// Stand-in for the graph library's class j.Z.tJ (obfuscated name).
package j.Z;

import j.t.c;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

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

  public Object j(double p0, double p1) {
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

// Stand-in for the graph library's class j.Z.tR (obfuscated name).
package j.Z;

import j.t.w;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

public class tR extends tB {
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

  public void j(String p0) {
    setName(p0);
  }

  public String j_7() {
    return getName();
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

  public void j(tB p0, MouseEvent p1, MouseEvent p2) {
    setChild(p0, p1, p2);
  }

  public void j(tB p0, MouseEvent p1, MouseEvent p2, MouseEvent p3) {
    setChild(p0, p1, p2, p3);
  }

  public void N(tB p0) {
    setParent(p0);
  }

  public void j(bp p0) {
    setLastHitInfo(p0);
  }

  public tB N_4() {
    return getParent();
  }

  public tB j_4() {
    return getChild();
  }

  public boolean editNode(w p0, EventObject p1) {
    throw new UnsupportedOperationException();
  }

  public boolean isNodeEditable(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object getUserObject(w p0) {
    throw new UnsupportedOperationException();
  }

  public void setUserObject(w p0, Object p1) {
    throw new UnsupportedOperationException();
  }

  public Object getNodeCellEditor(w p0) {
    throw new UnsupportedOperationException();
  }

  public boolean isCellEditing() {
    throw new UnsupportedOperationException();
  }

  public void startCellEditing(qP p0, r_ p1) {
    throw new UnsupportedOperationException();
  }

  public Object getEditor() {
    throw new UnsupportedOperationException();
  }

  public Object getEditingNode() {
    throw new UnsupportedOperationException();
  }

  public void cancelCellEditing() {
    throw new UnsupportedOperationException();
  }

  public boolean stopCellEditing() {
    throw new UnsupportedOperationException();
  }
}

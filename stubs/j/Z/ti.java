// Stand-in for the graph library's class j.Z.ti (obfuscated name).
package j.Z;

import j.t.u;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

public class ti extends tB {
  private int disableSnappingModifier;
  private boolean removingInnerBends;
  private Nl snapContext;
  private boolean snappingEnabled;
  private byte groupBoundsPolicy;
  private boolean groupReassignmentEnabled;
  private boolean indicatingTargetGroup;
  private u spc;
  private u tpc;
  private float maxDistance;
  private boolean directedArrows;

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

  public void N_7(int p0) {
    disableSnappingModifier = p0;
  }

  public int N_6() {
    return disableSnappingModifier;
  }

  public Nl j_13() {
    return snapContext;
  }

  public boolean b() {
    return removingInnerBends;
  }

  public void P(boolean p0) {
    removingInnerBends = p0;
  }

  public void j(Nl p0) {
    snapContext = p0;
  }

  public boolean Z() {
    return snappingEnabled;
  }

  public void b(boolean p0) {
    snappingEnabled = p0;
  }

  public byte getGroupBoundsPolicy() {
    return groupBoundsPolicy;
  }

  public void setGroupBoundsPolicy(byte p0) {
    groupBoundsPolicy = p0;
  }

  public boolean isGroupReassignmentEnabled() {
    return groupReassignmentEnabled;
  }

  public void setGroupReassignmentEnabled(boolean p0) {
    groupReassignmentEnabled = p0;
  }

  public boolean isIndicatingTargetGroup() {
    return indicatingTargetGroup;
  }

  public void setIndicatingTargetGroup(boolean p0) {
    indicatingTargetGroup = p0;
  }

  public u N_10() {
    return spc;
  }

  public void j(u p0) {
    spc = p0;
  }

  public u j_22() {
    return tpc;
  }

  public void N(u p0) {
    tpc = p0;
  }

  public float j_23() {
    return maxDistance;
  }

  public void j(float p0) {
    maxDistance = p0;
  }

  public boolean B() {
    return directedArrows;
  }

  public void B(boolean p0) {
    directedArrows = p0;
  }
}

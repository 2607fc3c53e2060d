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

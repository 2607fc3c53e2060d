// Stand-in for the graph library's class graphengine.view.CreateEdgeModeHandle (readable twin of an obfuscated name).
package graphengine.view;

/**
 * Keeps each option in a field that only its getter reads, so no setting changes any behavior
 * here. allowBendCreation, doAllowBendCreation, allowSelfloopCreation and doAllowSelfloopCreation
 * throw UnsupportedOperationException, while the library mode records these permissions and
 * applies its options while an edge is drawn.
 */
public class CreateEdgeModeHandle extends j.Z.tB {
  private int cancelKeyCode;
  private MoveSnapContextHandle snapContext;
  private boolean fuzzyTargetPortDetermination;
  private boolean nodePortAware;
  private boolean indicatingTargetNode;
  private boolean removingInnerBends;
  private boolean snappingOrthogonalSegments;
  private double snapToOrthogonalSegmentsDistance;
  private boolean usingNodeCenterSnapping;
  private int disableSnappingModifier;
  private boolean orthogonalEdgeCreation;
  private boolean earlyEdgeCancelingEnabled;
  private int groupBorderWidth;
  private boolean connectOnGroupNodeLabelEnabled;

  public void allowBendCreation(boolean p0) {
    throw new UnsupportedOperationException();
  }

  public boolean doAllowBendCreation() {
    throw new UnsupportedOperationException();
  }

  public int getCancelKeyCode() {
    return cancelKeyCode;
  }

  public void setCancelKeyCode(int p0) {
    cancelKeyCode = p0;
  }

  public MoveSnapContextHandle getSnapContext() {
    return snapContext;
  }

  public void setSnapContext(MoveSnapContextHandle p0) {
    snapContext = p0;
  }

  public boolean isFuzzyTargetPortDetermination() {
    return fuzzyTargetPortDetermination;
  }

  public void setFuzzyTargetPortDetermination(boolean p0) {
    fuzzyTargetPortDetermination = p0;
  }

  public boolean isNodePortAware() {
    return nodePortAware;
  }

  public void setNodePortAware(boolean p0) {
    nodePortAware = p0;
  }

  public boolean isIndicatingTargetNode() {
    return indicatingTargetNode;
  }

  public void setIndicatingTargetNode(boolean p0) {
    indicatingTargetNode = p0;
  }

  public boolean isRemovingInnerBends() {
    return removingInnerBends;
  }

  public void setRemovingInnerBends(boolean p0) {
    removingInnerBends = p0;
  }

  public boolean isSnappingOrthogonalSegments() {
    return snappingOrthogonalSegments;
  }

  public void setSnappingOrthogonalSegments(boolean p0) {
    snappingOrthogonalSegments = p0;
  }

  public double getSnapToOrthogonalSegmentsDistance() {
    return snapToOrthogonalSegmentsDistance;
  }

  public void setSnapToOrthogonalSegmentsDistance(double p0) {
    snapToOrthogonalSegmentsDistance = p0;
  }

  public boolean isUsingNodeCenterSnapping() {
    return usingNodeCenterSnapping;
  }

  public void setUsingNodeCenterSnapping(boolean p0) {
    usingNodeCenterSnapping = p0;
  }

  public void allowSelfloopCreation(boolean p0) {
    throw new UnsupportedOperationException();
  }

  public boolean doAllowSelfloopCreation() {
    throw new UnsupportedOperationException();
  }

  public int getDisableSnappingModifier() {
    return disableSnappingModifier;
  }

  public void setDisableSnappingModifier(int p0) {
    disableSnappingModifier = p0;
  }

  public boolean isOrthogonalEdgeCreation() {
    return orthogonalEdgeCreation;
  }

  public void setOrthogonalEdgeCreation(boolean p0) {
    orthogonalEdgeCreation = p0;
  }

  public boolean isEarlyEdgeCancelingEnabled() {
    return earlyEdgeCancelingEnabled;
  }

  public void setEarlyEdgeCancelingEnabled(boolean p0) {
    earlyEdgeCancelingEnabled = p0;
  }

  public void setGroupBorderWidth(int p0) {
    groupBorderWidth = p0;
  }

  public int getGroupBorderWidth() {
    return groupBorderWidth;
  }

  public boolean isConnectOnGroupNodeLabelEnabled() {
    return connectOnGroupNodeLabelEnabled;
  }

  public void setConnectOnGroupNodeLabelEnabled(boolean p0) {
    connectOnGroupNodeLabelEnabled = p0;
  }
}

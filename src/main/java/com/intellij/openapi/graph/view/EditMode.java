/*
 * Default interaction mode of a graph view. A left press first updates the node selection through
 * the graph and GraphSelectionService, then hands the rest of the gesture to a child mode picked
 * by whether a node was hit. The child modes are supplied from outside through setters and stay
 * null until then. The permission and display flags are set through their own setters.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.services.GraphSelectionService;

/**
 * The default interaction mode of a graph view.
 */
public class EditMode extends ViewMode
{
  /**
   * Set and read only through the accessors below; false until set.
   */
  private boolean myOrthogonalMiriRa;

  public void setOrthogonalMiriRa(boolean orthogonal)
  {
    myOrthogonalMiriRa = orthogonal;
  }

  public boolean isOrthogonalMiriRa()
  {
    return myOrthogonalMiriRa;
  }

  /**
   * Child modes supplied by the owner; when mousePressedLeft picks a child that is still null, the
   * press only changes the selection.
   */
  private ViewMode myMoveSelectionMode;
  private ViewMode myOrthogonalMoveBendsMode;
  private ViewMode myCreateEdgeMode;
  private ViewMode mySelectionBoxMode;

  public void setMoveSelectionMode(ViewMode mode)
  {
    myMoveSelectionMode = mode;
  }

  public void setOrthogonalMoveBendsMode(ViewMode mode)
  {
    myOrthogonalMoveBendsMode = mode;
  }

  public void setCreateEdgeMode(ViewMode mode)
  {
    myCreateEdgeMode = mode;
  }

  public void setSelectionBoxMode(ViewMode mode)
  {
    mySelectionBoxMode = mode;
  }

  /**
   * A press on a node selects it (others too with Shift, see mouseShiftPressedLeft) and hands the gesture to the
   * move-selection mode; a press elsewhere clears the selection and hands it to the selection box.
   */
  @Override
  public void mousePressedLeft(double x, double y)
  {
    final Graph2D graph = getGraph2D();
    final Node node = nodeAt(graph, x, y);
    // The selection is reset only when the pressed node is not already selected, so pressing on
    // one member of a multi-selection keeps the whole selection for the move-selection mode to act
    // on.
    if (node != null && !GraphSelectionService.getInstance().getSelectedNodes(graph).contains(node)) {
      graph.unselectAll();
      graph.setSelected(node, true);
    }
    else if (node == null) {
      graph.unselectAll();
    }
    // Runs after every press, whether or not the selection changed.
    graph.updateViews();
    final ViewMode child = node != null ? myMoveSelectionMode : mySelectionBoxMode;
    // The child gets the last press event, so it starts from the point where the gesture began.
    if (child != null) setChild(child, getLastPressEvent(), null);
  }

  /**
   * Hit-tests each node's realizer by its axis-aligned box, scanning the node array from the end
   * so that the last matching node wins where boxes overlap. Edges are inclusive: for a realizer
   * at x=10, width 20, y=5, height 10, the point (30, 15) hits and (30.5, 15) does not. Returns
   * null for an empty graph or when no box contains the point.
   */
  private static Node nodeAt(Graph2D graph, double x, double y)
  {
    final Node[] nodes = graph.getNodeArray();
    for (int i = nodes.length - 1; i >= 0; i--) {
      final NodeRealizer realizer = graph.getRealizer(nodes[i]);
      if (x >= realizer.getX() && x <= realizer.getX() + realizer.getWidth() && y >= realizer.getY() && y <= realizer.getY() + realizer.getHeight()) {
        return nodes[i];
      }
    }
    return null;
  }

  /**
   * Creation, resizing, label moving, port moving, label selection, selection moving, moving and
   * scroll bar adjustment start enabled; node editing, moving with popup and both kinds of tips
   * start disabled.
   */
  private boolean myAllowNodeCreation = true;
  private boolean myAllowEdgeCreation = true;
  private boolean myAllowBendCreation = true;
  private boolean myAllowNodeEditing;
  private boolean myAllowResizeNodes = true;
  private boolean myAllowMoveLabels = true;
  private boolean myAllowMovePorts = true;
  private boolean myAllowLabelSelection = true;
  private boolean myAllowMoveSelection = true;
  private boolean myAllowMoving = true;
  private boolean myAllowMovingWithPopup;
  private boolean myAdjustScrollBarPolicy = true;
  private boolean myShowEdgeTips;
  private boolean myShowNodeTips;

  public void allowNodeCreation(boolean allow) { myAllowNodeCreation = allow; }
  public void allowEdgeCreation(boolean allow) { myAllowEdgeCreation = allow; }
  public void allowBendCreation(boolean allow) { myAllowBendCreation = allow; }
  public void allowNodeEditing(boolean allow) { myAllowNodeEditing = allow; }
  public void allowResizeNodes(boolean allow) { myAllowResizeNodes = allow; }
  public void allowMoveLabels(boolean allow) { myAllowMoveLabels = allow; }
  public void allowMovePorts(boolean allow) { myAllowMovePorts = allow; }
  public void allowLabelSelection(boolean allow) { myAllowLabelSelection = allow; }
  public void allowMoveSelection(boolean allow) { myAllowMoveSelection = allow; }
  public void allowMoving(boolean allow) { myAllowMoving = allow; }
  public void allowMovingWithPopup(boolean allow) { myAllowMovingWithPopup = allow; }
  public void setAdjustScrollBarPolicy(boolean adjust) { myAdjustScrollBarPolicy = adjust; }
  public void showEdgeTips(boolean show) { myShowEdgeTips = show; }
  public void showNodeTips(boolean show) { myShowNodeTips = show; }
}

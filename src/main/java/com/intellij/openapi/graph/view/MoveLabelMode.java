/*
 * Exposes the label-moving mode's settings and hooks as public methods. Each one forwards its
 * arguments unchanged to one matching method of a peer object and returns the peer's result. The
 * peer is looked up on the first call of any method, by passing the MoveLabelModePeer class to
 * _peer, and is then kept for later calls. Snapping settings, owner selection, candidate choice
 * and label model parameters all sit behind that peer, so this class holds no state of its own
 * beyond the cached reference.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.layout.EdgeLabelModel;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.NodeLabelModel;
import java.awt.event.MouseEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class MoveLabelMode extends ViewMode
{
  /**
   * Declares one underscore method for each public method of the mode, with the same parameters
   * and result. A public method added to the mode needs its counterpart here, or it has nothing to
   * forward to.
   */
  public interface MoveLabelModePeer extends ViewModePeer
  {
    void _setDisableSnappingModifier(int modifier);
    int _getDisableSnappingModifier();
    boolean _isDisableSnappingModifierPressed(MouseEvent event);
    LabelSnapContext _getSnapContext();
    void _setSnapContext(LabelSnapContext snapContext);
    boolean _isSnappingEnabled();
    void _setSnappingEnabled(boolean enabled);
    LabelSnapContext _createSnapContext();
    boolean _isSelectOwnerOnMoveEnabled();
    void _setSelectOwnerOnMoveEnabled(boolean enabled);
    MoveLabelMode.MoveLabelHelper _createMoveLabelHelper(YLabel label);
    void _updateSelectionState(Graph2D graph, Node node);
    void _updateSelectionState(Graph2D graph, Edge edge);
    void _setSelected(Graph2D graph, Edge edge, boolean selected);
    void _setSelected(Graph2D graph, Node node, boolean selected);
    LabelCandidate _findBestCandidate(OrientedRectangle labelBounds, YList candidates);
    void _selectionMovedAction(double dx, double dy, double x, double y);
    byte _getCandidatesType(NodeLabelModel model);
    byte _getCandidatesType(EdgeLabelModel model);
    Object _createModelParameter(NodeLabelModel model, OrientedRectangle labelBounds, NodeRealizer realizer, MouseEvent event);
    Object _createModelParameter(EdgeLabelModel model, OrientedRectangle labelBounds, EdgeRealizer realizer, MouseEvent event);
  }

  /**
   * Null until peer() first runs; after that, the same object serves every call.
   */
  private MoveLabelModePeer myPeer;

  private MoveLabelModePeer peer()
  {
    // The cast is checked at run time, so an object from _peer that does not implement
    // MoveLabelModePeer fails here with ClassCastException. A null result is not cached, and the
    // lookup repeats on the next call.
    if (myPeer == null) myPeer = (MoveLabelModePeer)_peer(MoveLabelModePeer.class);
    return myPeer;
  }

  /**
   * Empty type; createMoveLabelHelper returns whatever the peer builds for a label under this
   * type.
   */
  public interface MoveLabelHelper
  {
  }

  public void setDisableSnappingModifier(int modifier)
  {
    peer()._setDisableSnappingModifier(modifier);
  }

  public int getDisableSnappingModifier()
  {
    return peer()._getDisableSnappingModifier();
  }

  /**
   * The check is made entirely by the peer; the event is passed through untouched.
   */
  public boolean isDisableSnappingModifierPressed(MouseEvent event)
  {
    return peer()._isDisableSnappingModifierPressed(event);
  }

  public LabelSnapContext getSnapContext()
  {
    return peer()._getSnapContext();
  }

  public void setSnapContext(LabelSnapContext snapContext)
  {
    peer()._setSnapContext(snapContext);
  }

  public boolean isSnappingEnabled()
  {
    return peer()._isSnappingEnabled();
  }

  public void setSnappingEnabled(boolean enabled)
  {
    peer()._setSnappingEnabled(enabled);
  }

  public LabelSnapContext createSnapContext()
  {
    return peer()._createSnapContext();
  }

  public boolean isSelectOwnerOnMoveEnabled()
  {
    return peer()._isSelectOwnerOnMoveEnabled();
  }

  public void setSelectOwnerOnMoveEnabled(boolean enabled)
  {
    peer()._setSelectOwnerOnMoveEnabled(enabled);
  }

  public MoveLabelMode.MoveLabelHelper createMoveLabelHelper(YLabel label)
  {
    return peer()._createMoveLabelHelper(label);
  }

  /**
   * The Node and Edge overloads of updateSelectionState and setSelected are chosen at compile time
   * by the argument's declared type. Each overload reaches its own peer method.
   */
  public void updateSelectionState(Graph2D graph, Node node)
  {
    peer()._updateSelectionState(graph, node);
  }

  public void updateSelectionState(Graph2D graph, Edge edge)
  {
    peer()._updateSelectionState(graph, edge);
  }

  public void setSelected(Graph2D graph, Edge edge, boolean selected)
  {
    peer()._setSelected(graph, edge, selected);
  }

  public void setSelected(Graph2D graph, Node node, boolean selected)
  {
    peer()._setSelected(graph, node, selected);
  }

  public LabelCandidate findBestCandidate(OrientedRectangle labelBounds, YList candidates)
  {
    return peer()._findBestCandidate(labelBounds, candidates);
  }

  public void selectionMovedAction(double dx, double dy, double x, double y)
  {
    peer()._selectionMovedAction(dx, dy, x, y);
  }

  public byte getCandidatesType(NodeLabelModel model)
  {
    return peer()._getCandidatesType(model);
  }

  public byte getCandidatesType(EdgeLabelModel model)
  {
    return peer()._getCandidatesType(model);
  }

  /**
   * Returns Object, so callers cast the result themselves.
   */
  public Object createModelParameter(NodeLabelModel model, OrientedRectangle labelBounds, NodeRealizer realizer, MouseEvent event)
  {
    return peer()._createModelParameter(model, labelBounds, realizer, event);
  }

  public Object createModelParameter(EdgeLabelModel model, OrientedRectangle labelBounds, EdgeRealizer realizer, MouseEvent event)
  {
    return peer()._createModelParameter(model, labelBounds, realizer, event);
  }
}

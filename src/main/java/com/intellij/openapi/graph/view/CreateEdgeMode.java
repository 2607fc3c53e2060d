package com.intellij.openapi.graph.view;

import java.awt.event.MouseEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class CreateEdgeMode extends ViewMode
{
  public interface CreateEdgeModePeer extends ViewModePeer
  {
    void _setName(java.lang.String name);
    java.lang.String _getName();
    java.awt.event.MouseEvent _getLastPressEvent();
    java.awt.event.MouseEvent _getLastDragEvent();
    java.awt.event.MouseEvent _getLastMoveEvent();
    java.awt.event.MouseEvent _getLastReleaseEvent();
    java.awt.event.MouseEvent _getLastClickEvent();
    void _firePropertyChange(java.lang.String _s, java.lang.Object _o, java.lang.Object _o1);
    void _firePropertyChange(java.lang.String _s, boolean _b, boolean _b1);
    void _firePropertyChange(java.lang.String _s, int _i, int _i1);
    void _setActiveView(com.intellij.openapi.graph.view.Graph2DView _graph2DView);
    void _setChild(com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1);
    void _setChild(com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1, java.awt.event.MouseEvent _mouseEvent2);
    void _deactivateChild(com.intellij.openapi.graph.view.ViewMode _viewMode);
    void _setParent(com.intellij.openapi.graph.view.ViewMode _viewMode);
    com.intellij.openapi.graph.view.Graph2D _getGraph2D();
    com.intellij.openapi.graph.view.HitInfo _getHitInfo(java.awt.event.MouseEvent _mouseEvent);
    com.intellij.openapi.graph.view.HitInfo _getHitInfo(double _v, double _v1);
    com.intellij.openapi.graph.view.HitInfo _getLastHitInfo();
    void _setLastHitInfo(com.intellij.openapi.graph.view.HitInfo _hitInfo);
    boolean _isModifierPressed(java.awt.event.MouseEvent _mouseEvent);
    com.intellij.openapi.graph.view.ViewMode _getParent();
    com.intellij.openapi.graph.view.ViewMode _getChild();
    void _allowBendCreation(boolean enabled);
    boolean _doAllowBendCreation();
    com.intellij.openapi.graph.view.EdgeRealizer _createDummyEdgeRealizer();
    com.intellij.openapi.graph.view.EdgeRealizer _getDummyEdgeRealizer();
    com.intellij.openapi.graph.view.NodeRealizer _createDummySourceNodeRealizer(com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer);
    com.intellij.openapi.graph.view.NodeRealizer _createDummyTargetNodeRealizer(double _v, double _v1);
    com.intellij.openapi.graph.view.NodeRealizer _getDummyTargetNodeRealizer();
    com.intellij.openapi.graph.view.NodeRealizer _getDummySourceNodeRealizer();
    void _edgeMoved(double _v, double _v1);
    void _edgeCreated(com.intellij.openapi.graph.base.Edge _edge);
    void _cancelEdgeCreation();
    boolean _acceptSourceNode(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    void _sourceNodeDeclined(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    int _getCancelKeyCode();
    void _setCancelKeyCode(int _i);
    com.intellij.openapi.graph.view.MoveSnapContext _getSnapContext();
    void _setSnapContext(com.intellij.openapi.graph.view.MoveSnapContext _moveSnapContext);
    com.intellij.openapi.graph.view.MoveSnapContext _createSnapContext();
    boolean _isFuzzyTargetPortDetermination();
    void _setFuzzyTargetPortDetermination(boolean _b);
    boolean _isNodePortAware();
    void _setNodePortAware(boolean _b);
    boolean _isIndicatingTargetNode();
    void _setIndicatingTargetNode(boolean _b);
    boolean _isRemovingInnerBends();
    void _setRemovingInnerBends(boolean _b);
    boolean _isSnappingOrthogonalSegments();
    void _setSnappingOrthogonalSegments(boolean _b);
    double _getSnapToOrthogonalSegmentsDistance();
    void _setSnapToOrthogonalSegmentsDistance(double _v);
    boolean _isUsingNodeCenterSnapping();
    void _setUsingNodeCenterSnapping(boolean _b);
    void _allowSelfloopCreation(boolean _b);
    boolean _doAllowSelfloopCreation();
    com.intellij.openapi.graph.base.Node _getSourceNode(double _v, double _v1);
    com.intellij.openapi.graph.geom.YPoint _getSourcePortOffset(boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    com.intellij.openapi.graph.view.NodePort _getSourceNodePort(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    void _removeBend(com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, int _i);
    int _getDisableSnappingModifier();
    void _setDisableSnappingModifier(int _i);
    boolean _isDisableSnappingModifierPressed(java.awt.event.MouseEvent _mouseEvent);
    com.intellij.openapi.graph.view.HitInfo _createTargetNodeHitInfo(double _v, double _v1);
    com.intellij.openapi.graph.base.Node _getTargetNode(double _v, double _v1);
    void _addBend(com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, double _v, double _v1);
    com.intellij.openapi.graph.geom.YPoint _getTargetPortOffset(boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    com.intellij.openapi.graph.view.NodePort _getTargetNodePort(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    com.intellij.openapi.graph.geom.YPoint _getTargetPortOffset(com.intellij.openapi.graph.base.Edge _edge, boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1, boolean _b1, double _v2, double _v3);
    com.intellij.openapi.graph.base.Edge _createEdge(com.intellij.openapi.graph.view.Graph2D _graph2D, com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer);
    boolean _acceptBend(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, double _v, double _v1);
    boolean _isFirstSegmentVertical(int _i, int _i1, com.intellij.openapi.graph.base.Node _node);
    com.intellij.openapi.graph.base.Node _determineHitNode(com.intellij.openapi.graph.view.Graph2D _graph2D, double _v, double _v1);
    boolean _isOrthogonalEdgeCreation();
    void _setOrthogonalEdgeCreation(boolean _b);
    boolean _isEarlyEdgeCancelingEnabled();
    void _setEarlyEdgeCancelingEnabled(boolean _b);
    void _setGroupBorderWidth(int _i);
    int _getGroupBorderWidth();
    boolean _isConnectOnGroupNodeLabelEnabled();
    void _setConnectOnGroupNodeLabelEnabled(boolean _b);
    com.intellij.openapi.graph.view.HitInfo _createLabelHitInfo(double _v, double _v1);
    java.awt.geom.Rectangle2D _getTargetNodeIndicatorBounds(com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer);
    void _drawTargetNodeIndicator(java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer);
    void _drawTargetPortIndicator(java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodePort _nodePort);
    void _sourceNodePortDeclined(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1);
    boolean _acceptSourceNodePort(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1);
    void _targetNodeDeclined(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    boolean _acceptTargetNode(com.intellij.openapi.graph.base.Node _node, double _v, double _v1);
    void _targetNodePortDeclined(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1);
    boolean _acceptTargetNodePort(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1);
  }

  private CreateEdgeModePeer myPeer;

  private CreateEdgeModePeer peer()
  {
    if (myPeer == null) myPeer = (CreateEdgeModePeer)_peer(CreateEdgeModePeer.class);
    return myPeer;
  }

  public void setName(java.lang.String name)
  {
    peer()._setName(name);
  }

  public java.lang.String getName()
  {
    return peer()._getName();
  }

  public java.awt.event.MouseEvent getLastPressEvent()
  {
    return peer()._getLastPressEvent();
  }

  public java.awt.event.MouseEvent getLastDragEvent()
  {
    return peer()._getLastDragEvent();
  }

  public java.awt.event.MouseEvent getLastMoveEvent()
  {
    return peer()._getLastMoveEvent();
  }

  public java.awt.event.MouseEvent getLastReleaseEvent()
  {
    return peer()._getLastReleaseEvent();
  }

  public java.awt.event.MouseEvent getLastClickEvent()
  {
    return peer()._getLastClickEvent();
  }

  public void firePropertyChange(java.lang.String _s, java.lang.Object _o, java.lang.Object _o1)
  {
    peer()._firePropertyChange(_s, _o, _o1);
  }

  public void firePropertyChange(java.lang.String _s, boolean _b, boolean _b1)
  {
    peer()._firePropertyChange(_s, _b, _b1);
  }

  public void firePropertyChange(java.lang.String _s, int _i, int _i1)
  {
    peer()._firePropertyChange(_s, _i, _i1);
  }

  public void setActiveView(com.intellij.openapi.graph.view.Graph2DView _graph2DView)
  {
    peer()._setActiveView(_graph2DView);
  }

  public void setChild(com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1);
  }

  public void setChild(com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1, java.awt.event.MouseEvent _mouseEvent2)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  public void deactivateChild(com.intellij.openapi.graph.view.ViewMode _viewMode)
  {
    peer()._deactivateChild(_viewMode);
  }

  public void setParent(com.intellij.openapi.graph.view.ViewMode _viewMode)
  {
    peer()._setParent(_viewMode);
  }

  public com.intellij.openapi.graph.view.Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  public com.intellij.openapi.graph.view.HitInfo getHitInfo(java.awt.event.MouseEvent _mouseEvent)
  {
    return peer()._getHitInfo(_mouseEvent);
  }

  public com.intellij.openapi.graph.view.HitInfo getHitInfo(double _v, double _v1)
  {
    return peer()._getHitInfo(_v, _v1);
  }

  public com.intellij.openapi.graph.view.HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(com.intellij.openapi.graph.view.HitInfo _hitInfo)
  {
    peer()._setLastHitInfo(_hitInfo);
  }

  public boolean isModifierPressed(java.awt.event.MouseEvent _mouseEvent)
  {
    return peer()._isModifierPressed(_mouseEvent);
  }

  public com.intellij.openapi.graph.view.ViewMode getParent()
  {
    return peer()._getParent();
  }

  public com.intellij.openapi.graph.view.ViewMode getChild()
  {
    return peer()._getChild();
  }

  public void allowBendCreation(boolean enabled)
  {
    peer()._allowBendCreation(enabled);
  }

  public boolean doAllowBendCreation()
  {
    return peer()._doAllowBendCreation();
  }

  public com.intellij.openapi.graph.view.EdgeRealizer createDummyEdgeRealizer()
  {
    return peer()._createDummyEdgeRealizer();
  }

  public com.intellij.openapi.graph.view.EdgeRealizer getDummyEdgeRealizer()
  {
    return peer()._getDummyEdgeRealizer();
  }

  public com.intellij.openapi.graph.view.NodeRealizer createDummySourceNodeRealizer(com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer)
  {
    return peer()._createDummySourceNodeRealizer(_nodeRealizer);
  }

  public com.intellij.openapi.graph.view.NodeRealizer createDummyTargetNodeRealizer(double _v, double _v1)
  {
    return peer()._createDummyTargetNodeRealizer(_v, _v1);
  }

  public com.intellij.openapi.graph.view.NodeRealizer getDummyTargetNodeRealizer()
  {
    return peer()._getDummyTargetNodeRealizer();
  }

  public com.intellij.openapi.graph.view.NodeRealizer getDummySourceNodeRealizer()
  {
    return peer()._getDummySourceNodeRealizer();
  }

  public void edgeMoved(double _v, double _v1)
  {
    peer()._edgeMoved(_v, _v1);
  }

  public void edgeCreated(com.intellij.openapi.graph.base.Edge _edge)
  {
    peer()._edgeCreated(_edge);
  }

  public void cancelEdgeCreation()
  {
    peer()._cancelEdgeCreation();
  }

  public boolean acceptSourceNode(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._acceptSourceNode(_node, _v, _v1);
  }

  public void sourceNodeDeclined(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    peer()._sourceNodeDeclined(_node, _v, _v1);
  }

  public int getCancelKeyCode()
  {
    return peer()._getCancelKeyCode();
  }

  public void setCancelKeyCode(int _i)
  {
    peer()._setCancelKeyCode(_i);
  }

  public com.intellij.openapi.graph.view.MoveSnapContext getSnapContext()
  {
    return peer()._getSnapContext();
  }

  public void setSnapContext(com.intellij.openapi.graph.view.MoveSnapContext _moveSnapContext)
  {
    peer()._setSnapContext(_moveSnapContext);
  }

  public com.intellij.openapi.graph.view.MoveSnapContext createSnapContext()
  {
    return peer()._createSnapContext();
  }

  public boolean isFuzzyTargetPortDetermination()
  {
    return peer()._isFuzzyTargetPortDetermination();
  }

  public void setFuzzyTargetPortDetermination(boolean _b)
  {
    peer()._setFuzzyTargetPortDetermination(_b);
  }

  public boolean isNodePortAware()
  {
    return peer()._isNodePortAware();
  }

  public void setNodePortAware(boolean _b)
  {
    peer()._setNodePortAware(_b);
  }

  public boolean isIndicatingTargetNode()
  {
    return peer()._isIndicatingTargetNode();
  }

  public void setIndicatingTargetNode(boolean _b)
  {
    peer()._setIndicatingTargetNode(_b);
  }

  public boolean isRemovingInnerBends()
  {
    return peer()._isRemovingInnerBends();
  }

  public void setRemovingInnerBends(boolean _b)
  {
    peer()._setRemovingInnerBends(_b);
  }

  public boolean isSnappingOrthogonalSegments()
  {
    return peer()._isSnappingOrthogonalSegments();
  }

  public void setSnappingOrthogonalSegments(boolean _b)
  {
    peer()._setSnappingOrthogonalSegments(_b);
  }

  public double getSnapToOrthogonalSegmentsDistance()
  {
    return peer()._getSnapToOrthogonalSegmentsDistance();
  }

  public void setSnapToOrthogonalSegmentsDistance(double _v)
  {
    peer()._setSnapToOrthogonalSegmentsDistance(_v);
  }

  public boolean isUsingNodeCenterSnapping()
  {
    return peer()._isUsingNodeCenterSnapping();
  }

  public void setUsingNodeCenterSnapping(boolean _b)
  {
    peer()._setUsingNodeCenterSnapping(_b);
  }

  public void allowSelfloopCreation(boolean _b)
  {
    peer()._allowSelfloopCreation(_b);
  }

  public boolean doAllowSelfloopCreation()
  {
    return peer()._doAllowSelfloopCreation();
  }

  public com.intellij.openapi.graph.base.Node getSourceNode(double _v, double _v1)
  {
    return peer()._getSourceNode(_v, _v1);
  }

  public com.intellij.openapi.graph.geom.YPoint getSourcePortOffset(boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._getSourcePortOffset(_b, _node, _v, _v1);
  }

  public com.intellij.openapi.graph.view.NodePort getSourceNodePort(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._getSourceNodePort(_node, _v, _v1);
  }

  public void removeBend(com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, int _i)
  {
    peer()._removeBend(_edgeRealizer, _i);
  }

  public int getDisableSnappingModifier()
  {
    return peer()._getDisableSnappingModifier();
  }

  public void setDisableSnappingModifier(int _i)
  {
    peer()._setDisableSnappingModifier(_i);
  }

  public boolean isDisableSnappingModifierPressed(java.awt.event.MouseEvent _mouseEvent)
  {
    return peer()._isDisableSnappingModifierPressed(_mouseEvent);
  }

  public com.intellij.openapi.graph.view.HitInfo createTargetNodeHitInfo(double _v, double _v1)
  {
    return peer()._createTargetNodeHitInfo(_v, _v1);
  }

  public com.intellij.openapi.graph.base.Node getTargetNode(double _v, double _v1)
  {
    return peer()._getTargetNode(_v, _v1);
  }

  public void addBend(com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, double _v, double _v1)
  {
    peer()._addBend(_edgeRealizer, _v, _v1);
  }

  public com.intellij.openapi.graph.geom.YPoint getTargetPortOffset(boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._getTargetPortOffset(_b, _node, _v, _v1);
  }

  public com.intellij.openapi.graph.view.NodePort getTargetNodePort(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._getTargetNodePort(_node, _v, _v1);
  }

  public com.intellij.openapi.graph.geom.YPoint getTargetPortOffset(com.intellij.openapi.graph.base.Edge _edge, boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1, boolean _b1, double _v2, double _v3)
  {
    return peer()._getTargetPortOffset(_edge, _b, _node, _v, _v1, _b1, _v2, _v3);
  }

  public com.intellij.openapi.graph.base.Edge createEdge(com.intellij.openapi.graph.view.Graph2D _graph2D, com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer)
  {
    return peer()._createEdge(_graph2D, _node, _node1, _edgeRealizer);
  }

  public boolean acceptBend(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, double _v, double _v1)
  {
    return peer()._acceptBend(_node, _node1, _v, _v1);
  }

  public boolean isFirstSegmentVertical(int _i, int _i1, com.intellij.openapi.graph.base.Node _node)
  {
    return peer()._isFirstSegmentVertical(_i, _i1, _node);
  }

  public com.intellij.openapi.graph.base.Node determineHitNode(com.intellij.openapi.graph.view.Graph2D _graph2D, double _v, double _v1)
  {
    return peer()._determineHitNode(_graph2D, _v, _v1);
  }

  public boolean isOrthogonalEdgeCreation()
  {
    return peer()._isOrthogonalEdgeCreation();
  }

  public void setOrthogonalEdgeCreation(boolean _b)
  {
    peer()._setOrthogonalEdgeCreation(_b);
  }

  public boolean isEarlyEdgeCancelingEnabled()
  {
    return peer()._isEarlyEdgeCancelingEnabled();
  }

  public void setEarlyEdgeCancelingEnabled(boolean _b)
  {
    peer()._setEarlyEdgeCancelingEnabled(_b);
  }

  public void setGroupBorderWidth(int _i)
  {
    peer()._setGroupBorderWidth(_i);
  }

  public int getGroupBorderWidth()
  {
    return peer()._getGroupBorderWidth();
  }

  public boolean isConnectOnGroupNodeLabelEnabled()
  {
    return peer()._isConnectOnGroupNodeLabelEnabled();
  }

  public void setConnectOnGroupNodeLabelEnabled(boolean _b)
  {
    peer()._setConnectOnGroupNodeLabelEnabled(_b);
  }

  public com.intellij.openapi.graph.view.HitInfo createLabelHitInfo(double _v, double _v1)
  {
    return peer()._createLabelHitInfo(_v, _v1);
  }

  public java.awt.geom.Rectangle2D getTargetNodeIndicatorBounds(com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer)
  {
    return peer()._getTargetNodeIndicatorBounds(_nodeRealizer);
  }

  public void drawTargetNodeIndicator(java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer)
  {
    peer()._drawTargetNodeIndicator(_graphics2D, _nodeRealizer);
  }

  public void drawTargetPortIndicator(java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodePort _nodePort)
  {
    peer()._drawTargetPortIndicator(_graphics2D, _nodePort);
  }

  public void sourceNodePortDeclined(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1)
  {
    peer()._sourceNodePortDeclined(_node, _nodePort, _v, _v1);
  }

  public boolean acceptSourceNodePort(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1)
  {
    return peer()._acceptSourceNodePort(_node, _nodePort, _v, _v1);
  }

  public void targetNodeDeclined(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    peer()._targetNodeDeclined(_node, _v, _v1);
  }

  public boolean acceptTargetNode(com.intellij.openapi.graph.base.Node _node, double _v, double _v1)
  {
    return peer()._acceptTargetNode(_node, _v, _v1);
  }

  public void targetNodePortDeclined(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1)
  {
    peer()._targetNodePortDeclined(_node, _nodePort, _v, _v1);
  }

  public boolean acceptTargetNodePort(com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1)
  {
    return peer()._acceptTargetNodePort(_node, _nodePort, _v, _v1);
  }
}

package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import java.awt.event.MouseEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class CreateChildEdgeMode extends ViewMode
{
  public interface CreateChildEdgeModePeer extends ViewModePeer
  {
    void _allowBendCreation(boolean allow);
    boolean _doAllowBendCreation();
    NodeRealizer _createChildNodeRealizer();
    EdgeRealizer _createDummyEdgeRealizer();
    EdgeRealizer _getDummyEdgeRealizer();
    NodeRealizer _createDummySourceNodeRealizer(NodeRealizer sourceRealizer);
    NodeRealizer _createDummyTargetNodeRealizer(double x, double y);
    NodeRealizer _getDummyTargetNodeRealizer();
    NodeRealizer _getDummySourceNodeRealizer();
    boolean _acceptBend(Node node, double x, double y);
    void _edgeMoved(double x, double y);
    void _edgeCreated(Edge edge);
    void _childCreated(Node child);
    void _cancelEdgeCreation();
    boolean _acceptSourceNode(Node node, double x, double y);
    void _sourceNodeDeclined(Node node, double x, double y);
    int _getCancelKeyCode();
    void _setCancelKeyCode(int keyCode);
    void _firePropertyChange(String propertyName, Object oldValue, Object newValue);
    void _firePropertyChange(String propertyName, boolean oldValue, boolean newValue);
    void _firePropertyChange(String propertyName, int oldValue, int newValue);
    void _setActiveView(Graph2DView view);
    void _setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent);
    void _setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent, MouseEvent thirdEvent);
    void _deactivateChild(ViewMode child);
    void _setParent(ViewMode parent);
    ViewMode _getParent();
    ViewMode _getChild();
    Graph2D _getGraph2D();
    void _setName(String name);
    String _getName();
    HitInfo _getHitInfo(MouseEvent event);
    HitInfo _getHitInfo(double x, double y);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo hitInfo);
    boolean _isModifierPressed(MouseEvent event);
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
  }

  private CreateChildEdgeModePeer myPeer;

  private CreateChildEdgeModePeer peer()
  {
    if (myPeer == null) myPeer = (CreateChildEdgeModePeer)_peer(CreateChildEdgeModePeer.class);
    return myPeer;
  }

  public void allowBendCreation(boolean allow)
  {
    peer()._allowBendCreation(allow);
  }

  public boolean doAllowBendCreation()
  {
    return peer()._doAllowBendCreation();
  }

  public NodeRealizer createChildNodeRealizer()
  {
    return peer()._createChildNodeRealizer();
  }

  public EdgeRealizer createDummyEdgeRealizer()
  {
    return peer()._createDummyEdgeRealizer();
  }

  public EdgeRealizer getDummyEdgeRealizer()
  {
    return peer()._getDummyEdgeRealizer();
  }

  public NodeRealizer createDummySourceNodeRealizer(NodeRealizer sourceRealizer)
  {
    return peer()._createDummySourceNodeRealizer(sourceRealizer);
  }

  public NodeRealizer createDummyTargetNodeRealizer(double x, double y)
  {
    return peer()._createDummyTargetNodeRealizer(x, y);
  }

  public NodeRealizer getDummyTargetNodeRealizer()
  {
    return peer()._getDummyTargetNodeRealizer();
  }

  public NodeRealizer getDummySourceNodeRealizer()
  {
    return peer()._getDummySourceNodeRealizer();
  }

  public boolean acceptBend(Node node, double x, double y)
  {
    return peer()._acceptBend(node, x, y);
  }

  public void edgeMoved(double x, double y)
  {
    peer()._edgeMoved(x, y);
  }

  public void edgeCreated(Edge edge)
  {
    peer()._edgeCreated(edge);
  }

  public void childCreated(Node child)
  {
    peer()._childCreated(child);
  }

  public void cancelEdgeCreation()
  {
    peer()._cancelEdgeCreation();
  }

  public boolean acceptSourceNode(Node node, double x, double y)
  {
    return peer()._acceptSourceNode(node, x, y);
  }

  public void sourceNodeDeclined(Node node, double x, double y)
  {
    peer()._sourceNodeDeclined(node, x, y);
  }

  public int getCancelKeyCode()
  {
    return peer()._getCancelKeyCode();
  }

  public void setCancelKeyCode(int keyCode)
  {
    peer()._setCancelKeyCode(keyCode);
  }

  public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    peer()._firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
  {
    peer()._firePropertyChange(propertyName, oldValue, newValue);
  }

  public void firePropertyChange(String propertyName, int oldValue, int newValue)
  {
    peer()._firePropertyChange(propertyName, oldValue, newValue);
  }

  public void setActiveView(Graph2DView view)
  {
    peer()._setActiveView(view);
  }

  public void setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent)
  {
    peer()._setChild(child, firstEvent, secondEvent);
  }

  public void setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent, MouseEvent thirdEvent)
  {
    peer()._setChild(child, firstEvent, secondEvent, thirdEvent);
  }

  public void deactivateChild(ViewMode child)
  {
    peer()._deactivateChild(child);
  }

  public void setParent(ViewMode parent)
  {
    peer()._setParent(parent);
  }

  public ViewMode getParent()
  {
    return peer()._getParent();
  }

  public ViewMode getChild()
  {
    return peer()._getChild();
  }

  public Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  public void setName(String name)
  {
    peer()._setName(name);
  }

  public String getName()
  {
    return peer()._getName();
  }

  public HitInfo getHitInfo(MouseEvent event)
  {
    return peer()._getHitInfo(event);
  }

  public HitInfo getHitInfo(double x, double y)
  {
    return peer()._getHitInfo(x, y);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo hitInfo)
  {
    peer()._setLastHitInfo(hitInfo);
  }

  public boolean isModifierPressed(MouseEvent event)
  {
    return peer()._isModifierPressed(event);
  }

  public MouseEvent getLastPressEvent()
  {
    return peer()._getLastPressEvent();
  }

  public MouseEvent getLastDragEvent()
  {
    return peer()._getLastDragEvent();
  }

  public MouseEvent getLastMoveEvent()
  {
    return peer()._getLastMoveEvent();
  }

  public MouseEvent getLastReleaseEvent()
  {
    return peer()._getLastReleaseEvent();
  }

  public MouseEvent getLastClickEvent()
  {
    return peer()._getLastClickEvent();
  }
}

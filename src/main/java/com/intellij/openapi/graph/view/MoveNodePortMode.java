package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.geom.YPoint;
import java.awt.event.MouseEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class MoveNodePortMode extends ViewMode
{
  public interface MoveNodePortModePeer extends ViewModePeer
  {
    boolean _isOrthogonalRouting(Edge e);
    void _portWillBeMoved(NodePort nodePort);
    void _portMoved(NodePort nodePort, double x, double y);
    YPoint _adjustCoordinates(double x, double y);
    YPoint _adjustCoordinates(NodePort nodePort, double x, double y);
    void _updatePortPosition(double x, double y);
    void _updatePortPosition(NodePort nodePort, double x, double y);
    HitInfo _getHitInfo(double x, double y);
    void _firePropertyChange(String propName, Object oldValue, Object newValue);
    void _firePropertyChange(String propName, boolean oldValue, boolean newValue);
    void _firePropertyChange(String propName, int oldValue, int newValue);
    void _setActiveView(Graph2DView view);
    void _setChild(ViewMode child, MouseEvent press, MouseEvent release);
    void _setChild(ViewMode child, MouseEvent press, MouseEvent drag, MouseEvent release);
    void _deactivateChild(ViewMode child);
    void _setParent(ViewMode parent);
    ViewMode _getParent();
    ViewMode _getChild();
    Graph2D _getGraph2D();
    void _setName(String name);
    String _getName();
    HitInfo _getHitInfo(MouseEvent e);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo hi);
    boolean _isModifierPressed(MouseEvent e);
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
  }

  private MoveNodePortModePeer myPeer;

  private MoveNodePortModePeer peer()
  {
    if (myPeer == null) myPeer = (MoveNodePortModePeer)_peer(MoveNodePortModePeer.class);
    return myPeer;
  }

  public boolean isOrthogonalRouting(Edge e)
  {
    return peer()._isOrthogonalRouting(e);
  }

  public void portWillBeMoved(NodePort nodePort)
  {
    peer()._portWillBeMoved(nodePort);
  }

  public void portMoved(NodePort nodePort, double x, double y)
  {
    peer()._portMoved(nodePort, x, y);
  }

  public YPoint adjustCoordinates(double x, double y)
  {
    return peer()._adjustCoordinates(x, y);
  }

  public YPoint adjustCoordinates(NodePort nodePort, double x, double y)
  {
    return peer()._adjustCoordinates(nodePort, x, y);
  }

  public void updatePortPosition(double x, double y)
  {
    peer()._updatePortPosition(x, y);
  }

  public void updatePortPosition(NodePort nodePort, double x, double y)
  {
    peer()._updatePortPosition(nodePort, x, y);
  }

  public HitInfo getHitInfo(double x, double y)
  {
    return peer()._getHitInfo(x, y);
  }

  public void firePropertyChange(String propName, Object oldValue, Object newValue)
  {
    peer()._firePropertyChange(propName, oldValue, newValue);
  }

  public void firePropertyChange(String propName, boolean oldValue, boolean newValue)
  {
    peer()._firePropertyChange(propName, oldValue, newValue);
  }

  public void firePropertyChange(String propName, int oldValue, int newValue)
  {
    peer()._firePropertyChange(propName, oldValue, newValue);
  }

  public void setActiveView(Graph2DView view)
  {
    peer()._setActiveView(view);
  }

  public void setChild(ViewMode child, MouseEvent press, MouseEvent release)
  {
    peer()._setChild(child, press, release);
  }

  public void setChild(ViewMode child, MouseEvent press, MouseEvent drag, MouseEvent release)
  {
    peer()._setChild(child, press, drag, release);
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

  public HitInfo getHitInfo(MouseEvent e)
  {
    return peer()._getHitInfo(e);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo hi)
  {
    peer()._setLastHitInfo(hi);
  }

  public boolean isModifierPressed(MouseEvent e)
  {
    return peer()._isModifierPressed(e);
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

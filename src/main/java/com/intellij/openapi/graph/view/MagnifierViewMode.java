package com.intellij.openapi.graph.view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class MagnifierViewMode extends ViewMode
{
  public interface MagnifierViewModePeer extends ViewModePeer
  {
    void _setName(String _s);
    String _getName();
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
    void _firePropertyChange(String _s, Object _o, Object _o1);
    void _firePropertyChange(String _s, boolean _b, boolean _b1);
    void _firePropertyChange(String _s, int _i, int _i1);
    void _setActiveView(Graph2DView _graph2DView);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2);
    void _deactivateChild(ViewMode _viewMode);
    void _setParent(ViewMode _viewMode);
    Graph2D _getGraph2D();
    HitInfo _getHitInfo(MouseEvent _mouseEvent);
    HitInfo _getHitInfo(double _v, double _v1);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo _hitInfo);
    boolean _isModifierPressed(MouseEvent _mouseEvent);
    ViewMode _getParent();
    ViewMode _getChild();
    Graph2DView _createMagnifierView();
    void _setMagnifierZoomFactor(double _v);
    double _getMagnifierZoomFactor();
    void _setMagnifierRadius(int _i);
    int _getMagnifierRadius();
    void _mouseWheelMoved(MouseWheelEvent _mouseWheelEvent);
    int _calcRadius(int _i, int _i1);
    double _calcZoom(double _v, int _i);
    boolean _isMouseWheelEnabled();
    void _setMouseWheelEnabled(boolean _b);
  }

  private MagnifierViewModePeer myPeer;

  private MagnifierViewModePeer peer()
  {
    if (myPeer == null) myPeer = (MagnifierViewModePeer)_peer(MagnifierViewModePeer.class);
    return myPeer;
  }

  public void setName(String _s)
  {
    peer()._setName(_s);
  }

  public String getName()
  {
    return peer()._getName();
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

  public void firePropertyChange(String _s, Object _o, Object _o1)
  {
    peer()._firePropertyChange(_s, _o, _o1);
  }

  public void firePropertyChange(String _s, boolean _b, boolean _b1)
  {
    peer()._firePropertyChange(_s, _b, _b1);
  }

  public void firePropertyChange(String _s, int _i, int _i1)
  {
    peer()._firePropertyChange(_s, _i, _i1);
  }

  public void setActiveView(Graph2DView _graph2DView)
  {
    peer()._setActiveView(_graph2DView);
  }

  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1);
  }

  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  public void deactivateChild(ViewMode _viewMode)
  {
    peer()._deactivateChild(_viewMode);
  }

  public void setParent(ViewMode _viewMode)
  {
    peer()._setParent(_viewMode);
  }

  public Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  public HitInfo getHitInfo(MouseEvent _mouseEvent)
  {
    return peer()._getHitInfo(_mouseEvent);
  }

  public HitInfo getHitInfo(double _v, double _v1)
  {
    return peer()._getHitInfo(_v, _v1);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo _hitInfo)
  {
    peer()._setLastHitInfo(_hitInfo);
  }

  public boolean isModifierPressed(MouseEvent _mouseEvent)
  {
    return peer()._isModifierPressed(_mouseEvent);
  }

  public ViewMode getParent()
  {
    return peer()._getParent();
  }

  public ViewMode getChild()
  {
    return peer()._getChild();
  }

  public Graph2DView createMagnifierView()
  {
    return peer()._createMagnifierView();
  }

  public void setMagnifierZoomFactor(double _v)
  {
    peer()._setMagnifierZoomFactor(_v);
  }

  public double getMagnifierZoomFactor()
  {
    return peer()._getMagnifierZoomFactor();
  }

  public void setMagnifierRadius(int _i)
  {
    peer()._setMagnifierRadius(_i);
  }

  public int getMagnifierRadius()
  {
    return peer()._getMagnifierRadius();
  }

  public void mouseWheelMoved(MouseWheelEvent _mouseWheelEvent)
  {
    peer()._mouseWheelMoved(_mouseWheelEvent);
  }

  public int calcRadius(int _i, int _i1)
  {
    return peer()._calcRadius(_i, _i1);
  }

  public double calcZoom(double _v, int _i)
  {
    return peer()._calcZoom(_v, _i);
  }

  public boolean isMouseWheelEnabled()
  {
    return peer()._isMouseWheelEnabled();
  }

  public void setMouseWheelEnabled(boolean _b)
  {
    peer()._setMouseWheelEnabled(_b);
  }
}

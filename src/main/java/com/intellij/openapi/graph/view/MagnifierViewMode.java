/*
 * Magnifier interaction mode. Every public method forwards to a peer found through ViewMode._peer
 * on first use and kept afterwards. The peer controls the magnifier view, its zoom factor and
 * radius, mouse wheel handling and the radius and zoom calculations.
 */
package com.intellij.openapi.graph.view;

import java.awt.event.MouseWheelEvent;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class MagnifierViewMode extends ViewMode
{
  /**
   * Declares an underscore counterpart for each of the ten public methods below.
   */
  public interface MagnifierViewModePeer extends ViewModePeer
  {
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

  /**
   * Resolves the peer once, by passing the peer interface class to _peer, and keeps it in myPeer;
   * the cast requires that object to implement MagnifierViewModePeer.
   */
  private MagnifierViewModePeer peer()
  {
    if (myPeer == null) myPeer = (MagnifierViewModePeer)_peer(MagnifierViewModePeer.class);
    return myPeer;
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

  /**
   * Wheel events go to the peer, and the peer also holds the switch read by isMouseWheelEnabled.
   */
  public void mouseWheelMoved(MouseWheelEvent _mouseWheelEvent)
  {
    peer()._mouseWheelMoved(_mouseWheelEvent);
  }

  /**
   * Both calculations are done entirely by the peer; this class adds no logic to them.
   */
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

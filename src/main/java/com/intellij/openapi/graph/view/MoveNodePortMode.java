/*
 * Forwards each port-moving hook of this mode, unchanged, to a peer object fetched lazily through
 * _peer and cached in myPeer; the mode keeps no other state. The overloads with and without a
 * NodePort argument reach separate peer methods, so overriding one leaves the other with the
 * peer's behaviour.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.geom.YPoint;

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
  }

  private MoveNodePortModePeer myPeer;

  private MoveNodePortModePeer peer()
  {
    // Looked up on first use only. A null result is not cached, and a result of another type fails
    // the cast.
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
}

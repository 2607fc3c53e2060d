/*
 * Exposes the creation of an edge together with a child node in an interaction mode, forwarding
 * each public method to the matching underscore method of a CreateChildEdgeModePeer. Arguments
 * pass through in order and results come back unchanged, so all state, such as the dummy realizers
 * and the cancel key code, is held by the peer. The peer is looked up lazily from ViewMode's _peer
 * and cached in myPeer.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class CreateChildEdgeMode extends ViewMode
{
  /**
   * Follows the same twin pattern as CreateEdgeModePeer, with _createChildNodeRealizer and
   * _childCreated added for the child node.
   */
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
  }

  /**
   * Only peer() assigns it, so once set it stays for the mode's lifetime.
   */
  private CreateChildEdgeModePeer myPeer;

  private CreateChildEdgeModePeer peer()
  {
    // Throws ClassCastException if _peer returns another type; a null result is looked up again on
    // each call.
    if (myPeer == null) myPeer = (CreateChildEdgeModePeer)_peer(CreateChildEdgeModePeer.class);
    return myPeer;
  }

  /**
   * Overriding doAllowBendCreation alone changes what callers read, but not the flag this setter
   * writes into the peer.
   */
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

  /**
   * The accept result is the peer's boolean; the mode adds no condition of its own.
   */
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
}

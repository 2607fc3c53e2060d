/*
 * Exposes edge creation in an interaction mode: accepting a source node or port, bends and
 * snapping while the edge moves, then the target node, port and the created Edge. Each public
 * method fetches the CreateEdgeModePeer through peer(), passes its arguments on in the same order
 * and returns the peer's result unchanged. Every setting and piece of state therefore belongs to
 * the peer, and myPeer is the only field. The peer is looked up from ViewMode's _peer on first use
 * and cached. A subclass that overrides a public method changes what callers of this class see,
 * while the methods it leaves alone still read and write the peer directly.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.geom.YPoint;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class CreateEdgeMode extends ViewMode
{
  /**
   * Declares one underscore twin for each public method of CreateEdgeMode, with the same
   * parameters and return type, including both getTargetPortOffset overloads; a public method
   * added to the mode needs its twin here and in every peer.
   */
  public interface CreateEdgeModePeer extends ViewModePeer
  {
    void _allowBendCreation(boolean enabled);
    boolean _doAllowBendCreation();
    EdgeRealizer _createDummyEdgeRealizer();
    EdgeRealizer _getDummyEdgeRealizer();
    NodeRealizer _createDummySourceNodeRealizer(NodeRealizer _nodeRealizer);
    NodeRealizer _createDummyTargetNodeRealizer(double _v, double _v1);
    NodeRealizer _getDummyTargetNodeRealizer();
    NodeRealizer _getDummySourceNodeRealizer();
    void _edgeMoved(double _v, double _v1);
    void _edgeCreated(Edge _edge);
    void _cancelEdgeCreation();
    boolean _acceptSourceNode(Node _node, double _v, double _v1);
    void _sourceNodeDeclined(Node _node, double _v, double _v1);
    int _getCancelKeyCode();
    void _setCancelKeyCode(int _i);
    MoveSnapContext _getSnapContext();
    void _setSnapContext(MoveSnapContext _moveSnapContext);
    MoveSnapContext _createSnapContext();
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
    Node _getSourceNode(double _v, double _v1);
    YPoint _getSourcePortOffset(boolean _b, Node _node, double _v, double _v1);
    NodePort _getSourceNodePort(Node _node, double _v, double _v1);
    void _removeBend(EdgeRealizer _edgeRealizer, int _i);
    int _getDisableSnappingModifier();
    void _setDisableSnappingModifier(int _i);
    boolean _isDisableSnappingModifierPressed(MouseEvent _mouseEvent);
    HitInfo _createTargetNodeHitInfo(double _v, double _v1);
    Node _getTargetNode(double _v, double _v1);
    void _addBend(EdgeRealizer _edgeRealizer, double _v, double _v1);
    YPoint _getTargetPortOffset(boolean _b, Node _node, double _v, double _v1);
    NodePort _getTargetNodePort(Node _node, double _v, double _v1);
    YPoint _getTargetPortOffset(Edge _edge, boolean _b, Node _node, double _v, double _v1, boolean _b1, double _v2, double _v3);
    Edge _createEdge(Graph2D _graph2D, Node _node, Node _node1, EdgeRealizer _edgeRealizer);
    boolean _acceptBend(Node _node, Node _node1, double _v, double _v1);
    boolean _isFirstSegmentVertical(int _i, int _i1, Node _node);
    Node _determineHitNode(Graph2D _graph2D, double _v, double _v1);
    boolean _isOrthogonalEdgeCreation();
    void _setOrthogonalEdgeCreation(boolean _b);
    boolean _isEarlyEdgeCancelingEnabled();
    void _setEarlyEdgeCancelingEnabled(boolean _b);
    void _setGroupBorderWidth(int _i);
    int _getGroupBorderWidth();
    boolean _isConnectOnGroupNodeLabelEnabled();
    void _setConnectOnGroupNodeLabelEnabled(boolean _b);
    HitInfo _createLabelHitInfo(double _v, double _v1);
    Rectangle2D _getTargetNodeIndicatorBounds(NodeRealizer _nodeRealizer);
    void _drawTargetNodeIndicator(Graphics2D _graphics2D, NodeRealizer _nodeRealizer);
    void _drawTargetPortIndicator(Graphics2D _graphics2D, NodePort _nodePort);
    void _sourceNodePortDeclined(Node _node, NodePort _nodePort, double _v, double _v1);
    boolean _acceptSourceNodePort(Node _node, NodePort _nodePort, double _v, double _v1);
    void _targetNodeDeclined(Node _node, double _v, double _v1);
    boolean _acceptTargetNode(Node _node, double _v, double _v1);
    void _targetNodePortDeclined(Node _node, NodePort _nodePort, double _v, double _v1);
    boolean _acceptTargetNodePort(Node _node, NodePort _nodePort, double _v, double _v1);
  }

  /**
   * Set only by peer() and never cleared, so the first peer looked up serves the mode for its
   * lifetime.
   */
  private CreateEdgeModePeer myPeer;

  private CreateEdgeModePeer peer()
  {
    // The cast throws ClassCastException if _peer returns an object that is not a
    // CreateEdgeModePeer; a null result leaves myPeer null, so the next call looks it up again and
    // the forwarding method throws NullPointerException.
    if (myPeer == null) myPeer = (CreateEdgeModePeer)_peer(CreateEdgeModePeer.class);
    return myPeer;
  }

  /**
   * The flag is written into the peer; overriding only doAllowBendCreation changes what callers of
   * this class read, while this setter still updates the peer's value.
   */
  public void allowBendCreation(boolean enabled)
  {
    peer()._allowBendCreation(enabled);
  }

  public boolean doAllowBendCreation()
  {
    return peer()._doAllowBendCreation();
  }

  /**
   * createDummyEdgeRealizer and getDummyEdgeRealizer are separate peer calls; this class keeps no
   * realizer, so whether the get returns the created one is up to the peer.
   */
  public EdgeRealizer createDummyEdgeRealizer()
  {
    return peer()._createDummyEdgeRealizer();
  }

  public EdgeRealizer getDummyEdgeRealizer()
  {
    return peer()._getDummyEdgeRealizer();
  }

  public NodeRealizer createDummySourceNodeRealizer(NodeRealizer _nodeRealizer)
  {
    return peer()._createDummySourceNodeRealizer(_nodeRealizer);
  }

  public NodeRealizer createDummyTargetNodeRealizer(double _v, double _v1)
  {
    return peer()._createDummyTargetNodeRealizer(_v, _v1);
  }

  public NodeRealizer getDummyTargetNodeRealizer()
  {
    return peer()._getDummyTargetNodeRealizer();
  }

  public NodeRealizer getDummySourceNodeRealizer()
  {
    return peer()._getDummySourceNodeRealizer();
  }

  /**
   * _v and _v1 reach the peer unchanged, as do the pairs of doubles in the other methods of this
   * class.
   */
  public void edgeMoved(double _v, double _v1)
  {
    peer()._edgeMoved(_v, _v1);
  }

  public void edgeCreated(Edge _edge)
  {
    peer()._edgeCreated(_edge);
  }

  /**
   * Checks no state here; whether there is an edge to cancel is left to the peer.
   */
  public void cancelEdgeCreation()
  {
    peer()._cancelEdgeCreation();
  }

  /**
   * The boolean comes straight from the peer, as with every accept method below; this class adds
   * no condition of its own.
   */
  public boolean acceptSourceNode(Node _node, double _v, double _v1)
  {
    return peer()._acceptSourceNode(_node, _v, _v1);
  }

  public void sourceNodeDeclined(Node _node, double _v, double _v1)
  {
    peer()._sourceNodeDeclined(_node, _v, _v1);
  }

  /**
   * Key codes in getCancelKeyCode and setCancelKeyCode are plain ints with no range check here.
   */
  public int getCancelKeyCode()
  {
    return peer()._getCancelKeyCode();
  }

  public void setCancelKeyCode(int _i)
  {
    peer()._setCancelKeyCode(_i);
  }

  /**
   * Get, set and create of the snap context each go directly to the peer; this class stores no
   * context, so the value getSnapContext returns is decided there.
   */
  public MoveSnapContext getSnapContext()
  {
    return peer()._getSnapContext();
  }

  public void setSnapContext(MoveSnapContext _moveSnapContext)
  {
    peer()._setSnapContext(_moveSnapContext);
  }

  public MoveSnapContext createSnapContext()
  {
    return peer()._createSnapContext();
  }

  /**
   * The boolean getters and setters from here on come in pairs over one peer flag each; overriding
   * only one member of a pair leaves the other reading or writing the peer's flag.
   */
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

  /**
   * The distance is a double passed through with no range or sign check here.
   */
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

  /**
   * Returns the peer's Node unchanged; getTargetNode and determineHitNode below work the same way,
   * the latter also taking a Graph2D.
   */
  public Node getSourceNode(double _v, double _v1)
  {
    return peer()._getSourceNode(_v, _v1);
  }

  /**
   * The flag _b is forwarded as given, together with the node and the doubles; the same holds for
   * the four-argument getTargetPortOffset.
   */
  public YPoint getSourcePortOffset(boolean _b, Node _node, double _v, double _v1)
  {
    return peer()._getSourcePortOffset(_b, _node, _v, _v1);
  }

  public NodePort getSourceNodePort(Node _node, double _v, double _v1)
  {
    return peer()._getSourceNodePort(_node, _v, _v1);
  }

  /**
   * The int _i goes to the peer with no bounds check here.
   */
  public void removeBend(EdgeRealizer _edgeRealizer, int _i)
  {
    peer()._removeBend(_edgeRealizer, _i);
  }

  /**
   * The modifier is an int held by the peer; isDisableSnappingModifierPressed does not compare the
   * event with it here but asks the peer.
   */
  public int getDisableSnappingModifier()
  {
    return peer()._getDisableSnappingModifier();
  }

  public void setDisableSnappingModifier(int _i)
  {
    peer()._setDisableSnappingModifier(_i);
  }

  public boolean isDisableSnappingModifierPressed(MouseEvent _mouseEvent)
  {
    return peer()._isDisableSnappingModifierPressed(_mouseEvent);
  }

  /**
   * Returns the peer's HitInfo for the two doubles; createLabelHitInfo further down works the same
   * way.
   */
  public HitInfo createTargetNodeHitInfo(double _v, double _v1)
  {
    return peer()._createTargetNodeHitInfo(_v, _v1);
  }

  public Node getTargetNode(double _v, double _v1)
  {
    return peer()._getTargetNode(_v, _v1);
  }

  /**
   * addBend and removeBend only forward; any change to the realizer is made by the peer.
   */
  public void addBend(EdgeRealizer _edgeRealizer, double _v, double _v1)
  {
    peer()._addBend(_edgeRealizer, _v, _v1);
  }

  public YPoint getTargetPortOffset(boolean _b, Node _node, double _v, double _v1)
  {
    return peer()._getTargetPortOffset(_b, _node, _v, _v1);
  }

  public NodePort getTargetNodePort(Node _node, double _v, double _v1)
  {
    return peer()._getTargetNodePort(_node, _v, _v1);
  }

  /**
   * The second getTargetPortOffset overload goes to the peer's eight-argument twin rather than the
   * four-argument one, and also carries the Edge, a second flag _b1 and the doubles _v2 and _v3.
   */
  public YPoint getTargetPortOffset(Edge _edge, boolean _b, Node _node, double _v, double _v1, boolean _b1, double _v2, double _v3)
  {
    return peer()._getTargetPortOffset(_edge, _b, _node, _v, _v1, _b1, _v2, _v3);
  }

  /**
   * Arguments keep their order (Graph2D, then _node, _node1 and the EdgeRealizer), and the peer's
   * Edge is returned unchanged.
   */
  public Edge createEdge(Graph2D _graph2D, Node _node, Node _node1, EdgeRealizer _edgeRealizer)
  {
    return peer()._createEdge(_graph2D, _node, _node1, _edgeRealizer);
  }

  /**
   * Shares only its name with CreateChildEdgeMode's acceptBend; here it is forwarded to the peer's
   * four-argument _acceptBend with two nodes and two doubles.
   */
  public boolean acceptBend(Node _node, Node _node1, double _v, double _v1)
  {
    return peer()._acceptBend(_node, _node1, _v, _v1);
  }

  public boolean isFirstSegmentVertical(int _i, int _i1, Node _node)
  {
    return peer()._isFirstSegmentVertical(_i, _i1, _node);
  }

  public Node determineHitNode(Graph2D _graph2D, double _v, double _v1)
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

  public HitInfo createLabelHitInfo(double _v, double _v1)
  {
    return peer()._createLabelHitInfo(_v, _v1);
  }

  /**
   * Returns the peer's Rectangle2D; the two draw methods below paint into the given Graphics2D
   * only by way of the peer.
   */
  public Rectangle2D getTargetNodeIndicatorBounds(NodeRealizer _nodeRealizer)
  {
    return peer()._getTargetNodeIndicatorBounds(_nodeRealizer);
  }

  public void drawTargetNodeIndicator(Graphics2D _graphics2D, NodeRealizer _nodeRealizer)
  {
    peer()._drawTargetNodeIndicator(_graphics2D, _nodeRealizer);
  }

  public void drawTargetPortIndicator(Graphics2D _graphics2D, NodePort _nodePort)
  {
    peer()._drawTargetPortIndicator(_graphics2D, _nodePort);
  }

  /**
   * The declined methods return nothing and the accept methods return the peer's boolean; the port
   * variants take the node, a NodePort and two doubles.
   */
  public void sourceNodePortDeclined(Node _node, NodePort _nodePort, double _v, double _v1)
  {
    peer()._sourceNodePortDeclined(_node, _nodePort, _v, _v1);
  }

  public boolean acceptSourceNodePort(Node _node, NodePort _nodePort, double _v, double _v1)
  {
    return peer()._acceptSourceNodePort(_node, _nodePort, _v, _v1);
  }

  public void targetNodeDeclined(Node _node, double _v, double _v1)
  {
    peer()._targetNodeDeclined(_node, _v, _v1);
  }

  public boolean acceptTargetNode(Node _node, double _v, double _v1)
  {
    return peer()._acceptTargetNode(_node, _v, _v1);
  }

  public void targetNodePortDeclined(Node _node, NodePort _nodePort, double _v, double _v1)
  {
    peer()._targetNodePortDeclined(_node, _nodePort, _v, _v1);
  }

  /**
   * Last of the accept callbacks; as with the rest, the answer comes from the peer alone.
   */
  public boolean acceptTargetNodePort(Node _node, NodePort _nodePort, double _v, double _v1)
  {
    return peer()._acceptTargetNodePort(_node, _nodePort, _v, _v1);
  }
}

/*
 * Exposes the box selection mode as public methods. Each one forwards its arguments unchanged to
 * the matching underscore method of a peer and returns the peer's result. The peer is fetched once
 * through _peer and cached in myPeer, so this class holds no selection state itself. Box geometry,
 * membership tests for each element kind, type masks and per-element selection flags are all
 * answered by the peer.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * An interaction mode whose default behaviour is that of its library peer; each method hands on to the peer's
 * underscore method, and a subclass overrides what it changes.
 */
public class SelectionBoxMode extends ViewMode
{
  /**
   * Overloads here differ only by element type (Node, Edge, Bend, YLabel, NodePort) or by
   * Rectangle versus Rectangle2D.Double. Each public overload must keep its own matching
   * declaration.
   */
  public interface SelectionBoxModePeer extends ViewModePeer
  {
    Rectangle2D.Double _updateDoubleSelectionBox(double d, double d1);
    void _selectionBoxAction(Rectangle2D.Double xdouble, boolean b);
    boolean _isExtendedTypeSelectionEnabled();
    void _setExtendedTypeSelectionEnabled(boolean b);
    boolean _isMixedSelectionEnabled();
    void _setMixedSelectionEnabled(boolean b);
    void _selectionBoxAction(Rectangle rectangle, boolean b);
    boolean _belongsToSelection(Node node, Rectangle2D rectangle2D);
    boolean _belongsToSelection(Edge edge, Rectangle2D rectangle2D);
    boolean _belongsToSelection(Bend bend, Rectangle2D rectangle2D);
    boolean _belongsToSelection(YLabel yLabel, Rectangle2D rectangle2D);
    boolean _belongsToSelection(NodePort nodePort, Rectangle2D rectangle2D);
    int _adjustTypes(int i);
    int _getSelectedTypes(Graph2D graph2D);
    int _getSelectedEdgeTypes(Graph2D graph2D, Edge edge);
    int _getSelectedNodeTypes(Graph2D graph2D, Node node);
    void _selectTypes(Graph2D graph2D, int i, Rectangle rectangle, boolean b);
    void _selectEdgeTypes(Graph2D graph2D, Edge edge, int i, Rectangle rectangle, boolean b);
    void _selectNodeTypes(Graph2D graph2D, Node node, int i, Rectangle rectangle, boolean b);
    void _unselectAll(Graph2D graph2D);
    void _setSelected(Graph2D graph2D, Node node, boolean b);
    void _setSelected(Graph2D graph2D, Bend bend, boolean b);
    void _setSelected(Graph2D graph2D, Edge edge, boolean b);
    void _setSelected(Graph2D graph2D, YLabel yLabel, boolean b);
    void _setSelected(Graph2D graph2D, NodePort nodePort, boolean b);
    boolean _isSelected(Graph2D graph2D, Bend bend);
    boolean _isSelected(Graph2D graph2D, YLabel yLabel);
    boolean _isSelected(Graph2D graph2D, Edge edge);
    boolean _isSelected(Graph2D graph2D, Node node);
    boolean _isSelected(Graph2D graph2D, NodePort nodePort);
  }

  /**
   * Null until the first forwarded call, then reused.
   */
  private SelectionBoxModePeer myPeer;

  private SelectionBoxModePeer peer()
  {
    // The run-time cast throws ClassCastException for a peer of another type. A null result is
    // looked up again on the next call.
    if (myPeer == null) myPeer = (SelectionBoxModePeer)_peer(SelectionBoxModePeer.class);
    return myPeer;
  }

  /**
   * Takes the two coordinates d and d1 as they stand and returns the peer's Rectangle2D.Double.
   */
  public Rectangle2D.Double updateDoubleSelectionBox(double d, double d1)
  {
    return peer()._updateDoubleSelectionBox(d, d1);
  }

  /**
   * There are two selectionBoxAction overloads: one takes Rectangle2D.Double and one takes
   * java.awt.Rectangle. Java picks one by the argument's declared type, so a variable declared as
   * plain Rectangle2D matches neither and does not compile.
   */
  public void selectionBoxAction(Rectangle2D.Double xdouble, boolean b)
  {
    peer()._selectionBoxAction(xdouble, b);
  }

  public boolean isExtendedTypeSelectionEnabled()
  {
    return peer()._isExtendedTypeSelectionEnabled();
  }

  public void setExtendedTypeSelectionEnabled(boolean b)
  {
    peer()._setExtendedTypeSelectionEnabled(b);
  }

  public boolean isMixedSelectionEnabled()
  {
    return peer()._isMixedSelectionEnabled();
  }

  public void setMixedSelectionEnabled(boolean b)
  {
    peer()._setMixedSelectionEnabled(b);
  }

  public void selectionBoxAction(Rectangle rectangle, boolean b)
  {
    peer()._selectionBoxAction(rectangle, b);
  }

  /**
   * The five belongsToSelection overloads are chosen at compile time by the element's declared
   * type. Each reaches its own peer method, so overriding one leaves the rest with the peer's
   * behaviour.
   */
  public boolean belongsToSelection(Node node, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(node, rectangle2D);
  }

  public boolean belongsToSelection(Edge edge, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(edge, rectangle2D);
  }

  public boolean belongsToSelection(Bend bend, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(bend, rectangle2D);
  }

  public boolean belongsToSelection(YLabel yLabel, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(yLabel, rectangle2D);
  }

  public boolean belongsToSelection(NodePort nodePort, Rectangle2D rectangle2D)
  {
    return peer()._belongsToSelection(nodePort, rectangle2D);
  }

  /**
   * The int type mask i goes to the peer and the adjusted mask comes back; no bits are read or set
   * in this class.
   */
  public int adjustTypes(int i)
  {
    return peer()._adjustTypes(i);
  }

  public int getSelectedTypes(Graph2D graph2D)
  {
    return peer()._getSelectedTypes(graph2D);
  }

  public int getSelectedEdgeTypes(Graph2D graph2D, Edge edge)
  {
    return peer()._getSelectedEdgeTypes(graph2D, edge);
  }

  public int getSelectedNodeTypes(Graph2D graph2D, Node node)
  {
    return peer()._getSelectedNodeTypes(graph2D, node);
  }

  /**
   * selectTypes, selectEdgeTypes and selectNodeTypes each pass the mask, the box and the flag b
   * unchanged. The per-edge and per-node forms also take the one element to act on.
   */
  public void selectTypes(Graph2D graph2D, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectTypes(graph2D, i, rectangle, b);
  }

  public void selectEdgeTypes(Graph2D graph2D, Edge edge, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectEdgeTypes(graph2D, edge, i, rectangle, b);
  }

  public void selectNodeTypes(Graph2D graph2D, Node node, int i, Rectangle rectangle, boolean b)
  {
    peer()._selectNodeTypes(graph2D, node, i, rectangle, b);
  }

  /**
   * No selection is cleared here; the graph is handed to the peer, which does the work.
   */
  public void unselectAll(Graph2D graph2D)
  {
    peer()._unselectAll(graph2D);
  }

  /**
   * Five setSelected and five isSelected overloads mirror each other by element type, and each
   * forwards to its own peer method.
   */
  public void setSelected(Graph2D graph2D, Node node, boolean b)
  {
    peer()._setSelected(graph2D, node, b);
  }

  public void setSelected(Graph2D graph2D, Bend bend, boolean b)
  {
    peer()._setSelected(graph2D, bend, b);
  }

  public void setSelected(Graph2D graph2D, Edge edge, boolean b)
  {
    peer()._setSelected(graph2D, edge, b);
  }

  public void setSelected(Graph2D graph2D, YLabel yLabel, boolean b)
  {
    peer()._setSelected(graph2D, yLabel, b);
  }

  public void setSelected(Graph2D graph2D, NodePort nodePort, boolean b)
  {
    peer()._setSelected(graph2D, nodePort, b);
  }

  public boolean isSelected(Graph2D graph2D, Bend bend)
  {
    return peer()._isSelected(graph2D, bend);
  }

  public boolean isSelected(Graph2D graph2D, YLabel yLabel)
  {
    return peer()._isSelected(graph2D, yLabel);
  }

  public boolean isSelected(Graph2D graph2D, Edge edge)
  {
    return peer()._isSelected(graph2D, edge);
  }

  public boolean isSelected(Graph2D graph2D, Node node)
  {
    return peer()._isSelected(graph2D, node);
  }

  public boolean isSelected(Graph2D graph2D, NodePort nodePort)
  {
    return peer()._isSelected(graph2D, nodePort);
  }
}

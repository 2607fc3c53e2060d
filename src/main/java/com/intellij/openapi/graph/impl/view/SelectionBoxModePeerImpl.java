/*
 * Exposes a selection-box view mode through the public SelectionBoxMode peer interface by
 * forwarding each call to the inherited MySelectionBoxMode implementation. Public graph objects
 * such as nodes, edges, bends, labels, ports, graphs, views and hit infos are converted to the
 * inherited code's own types with GraphBase.unwrap before a call, and results go back out through
 * GraphBase.wrap. Underscore-prefixed methods call the superclass directly. The plain mouse
 * handlers instead send the event to the _peer object, which is filled lazily from
 * GraphBase._currentPeer when no peer was given. The _peer field is the only state this class
 * adds.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.SelectionBoxMode;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.YLabel;

import j.Z.B7;
import j.Z.Pu;
import j.Z.bl;
import j.Z.bp;
import j.Z.hi;
import j.Z.jN;
import j.Z.qp;
import j.Z.tB;
import j.t.c;
import j.t.w;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;

public class SelectionBoxModePeerImpl extends MySelectionBoxMode implements SelectionBoxMode.SelectionBoxModePeer, PeerWrapper
{

  /**
   * Returns the public-side object paired with this implementation; it is null until a constructor
   * receives one or a plain mouse handler fills it from GraphBase._currentPeer.
   */
  public Object _getPeer() {
    return _peer;
  }

  /**
   * Public-facing SelectionBoxMode that receives the plain mouse handlers; once it holds a
   * non-null value no code here reassigns it, so later changes to GraphBase._currentPeer do not
   * affect this instance.
   */
  private SelectionBoxMode _peer;

  /**
   * Passes the given view mode to the superclass constructor, then records the peer; a null peer
   * is accepted and is filled by the first plain mouse handler.
   */
  public SelectionBoxModePeerImpl(SelectionBoxMode peer, B7 viewMode)
  {
    super(viewMode);
    _peer = peer;
  }

  /**
   * Uses the superclass no-argument constructor instead of handing over a view mode; only the peer
   * is recorded.
   */
  public SelectionBoxModePeerImpl(SelectionBoxMode peer)
  {
    _peer = peer;
  }

  public boolean _isExtendedTypeSelectionEnabled()
  {
    return super.P();
  }

  public void _setExtendedTypeSelectionEnabled(boolean enabled)
  {
    super.n(enabled);
  }

  public boolean _isMixedSelectionEnabled()
  {
    return super.b();
  }

  public void _setMixedSelectionEnabled(boolean enabled)
  {
    super.h(enabled);
  }

  /**
   * Takes an integer Rectangle and calls the superclass selectionBoxAction; the Rectangle2D.Double
   * overload further down goes to a different superclass method, so the two are not
   * interchangeable.
   */
  public void _selectionBoxAction(Rectangle selectionBox, boolean select)
  {
    super.selectionBoxAction(selectionBox, select);
  }

  /**
   * Each _belongsToSelection overload unwraps the item to its inherited type, and Java overload
   * resolution picks the matching superclass j method; if the unwrapped object is not of the cast
   * type, the call fails with ClassCastException.
   */
  public boolean _belongsToSelection(Node node, Rectangle2D selectionBox)
  {
    return super.j((w)GraphBase.unwrap(node, w.class), selectionBox);
  }

  public boolean _belongsToSelection(Edge edge, Rectangle2D selectionBox)
  {
    return super.j((c)GraphBase.unwrap(edge, c.class), selectionBox);
  }

  public boolean _belongsToSelection(Bend bend, Rectangle2D selectionBox)
  {
    return super.j((hi)GraphBase.unwrap(bend, hi.class), selectionBox);
  }

  public boolean _belongsToSelection(YLabel label, Rectangle2D selectionBox)
  {
    return super.j((qp)GraphBase.unwrap(label, qp.class), selectionBox);
  }

  public boolean _belongsToSelection(NodePort port, Rectangle2D selectionBox)
  {
    return super.j((bl)GraphBase.unwrap(port, bl.class), selectionBox);
  }

  /**
   * Passes the int unchanged to the superclass and returns its result; nothing is adjusted in this
   * class itself.
   */
  public int _adjustTypes(int types)
  {
    return super.j_15(types);
  }

  /**
   * Graph-level selection queries unwrap the Graph2D first; the edge and node variants also unwrap
   * the item, and the pair of unwrapped types selects the superclass overload.
   */
  public int _getSelectedTypes(Graph2D graph)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class));
  }

  public int _getSelectedEdgeTypes(Graph2D graph, Edge edge)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class), (c)GraphBase.unwrap(edge, c.class));
  }

  public int _getSelectedNodeTypes(Graph2D graph, Node node)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class), (w)GraphBase.unwrap(node, w.class));
  }

  /**
   * Forwards types, box and the select flag without checking them, so any range rules on types
   * belong to the superclass.
   */
  public void _selectTypes(Graph2D graph, int types, Rectangle selectionBox, boolean select)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), types, selectionBox, select);
  }

  public void _selectEdgeTypes(Graph2D graph, Edge edge, int types, Rectangle selectionBox, boolean select)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (c)GraphBase.unwrap(edge, c.class), types, selectionBox, select);
  }

  public void _selectNodeTypes(Graph2D graph, Node node, int types, Rectangle selectionBox, boolean select)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (w)GraphBase.unwrap(node, w.class), types, selectionBox, select);
  }

  public void _unselectAll(Graph2D graph)
  {
    super.j_16((Pu)GraphBase.unwrap(graph, Pu.class));
  }

  /**
   * The five _setSelected overloads differ only in item type: node, bend, edge, label and port
   * each unwrap to their own inherited type, and the static type of the argument decides which
   * superclass j overload runs.
   */
  public void _setSelected(Graph2D graph, Node item, boolean state)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (w)GraphBase.unwrap(item, w.class), state);
  }

  public void _setSelected(Graph2D graph, Bend item, boolean state)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (hi)GraphBase.unwrap(item, hi.class), state);
  }

  public void _setSelected(Graph2D graph, Edge item, boolean state)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (c)GraphBase.unwrap(item, c.class), state);
  }

  public void _setSelected(Graph2D graph, YLabel item, boolean state)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (qp)GraphBase.unwrap(item, qp.class), state);
  }

  public void _setSelected(Graph2D graph, NodePort item, boolean state)
  {
    super.j((Pu)GraphBase.unwrap(graph, Pu.class), (bl)GraphBase.unwrap(item, bl.class), state);
  }

  public boolean _isSelected(Graph2D graph, Bend bend)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class), (hi)GraphBase.unwrap(bend, hi.class));
  }

  public boolean _isSelected(Graph2D graph, YLabel label)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class), (qp)GraphBase.unwrap(label, qp.class));
  }

  /**
   * Edge and node checks go to the separately named j_17 and j_18, while bend, label and port
   * checks share overloads of j, so retyping one of these calls can silently route it to another
   * overload.
   */
  public boolean _isSelected(Graph2D graph, Edge edge)
  {
    return super.j_17((Pu)GraphBase.unwrap(graph, Pu.class), (c)GraphBase.unwrap(edge, c.class));
  }

  public boolean _isSelected(Graph2D graph, Node node)
  {
    return super.j_18((Pu)GraphBase.unwrap(graph, Pu.class), (w)GraphBase.unwrap(node, w.class));
  }

  public boolean _isSelected(Graph2D graph, NodePort port)
  {
    return super.j((Pu)GraphBase.unwrap(graph, Pu.class), (bl)GraphBase.unwrap(port, bl.class));
  }

  /**
   * Plain mouse handlers do not run the superclass logic themselves; they route the event to
   * _peer, so the peer's method decides the outcome.
   */
  public void mousePressedLeft(double x, double y) {
    // Lazily takes the peer from GraphBase._currentPeer on first use; if that object is not a
    // SelectionBoxMode the cast throws ClassCastException, and if it is null the call below throws
    // NullPointerException.
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mousePressedLeft(x, y);
  }

  /**
   * Runs the inherited press handling directly and bypasses _peer; the unprefixed mousePressedLeft
   * reaches the peer instead.
   */
  public void _mousePressedLeft(double x, double y) {
    super.mousePressedLeft(x, y);
  }

  public void _cancelEditing() {
    super.cancelEditing();
  }

  public void mouseShiftPressedLeft(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedLeft(x, y);
  }

  public void _mouseShiftPressedLeft(double x, double y) {
    super.mouseShiftPressedLeft(x, y);
  }

  public void mouseDraggedLeft(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedLeft(x, y);
  }

  public void _mouseDraggedLeft(double x, double y) {
    super.mouseDraggedLeft(x, y);
  }

  public void mouseReleasedLeft(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedLeft(x, y);
  }

  public void _mouseReleasedLeft(double x, double y) {
    super.mouseReleasedLeft(x, y);
  }

  public void mouseShiftReleasedLeft(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedLeft(x, y);
  }

  public void _mouseShiftReleasedLeft(double x, double y) {
    super.mouseShiftReleasedLeft(x, y);
  }

  public void mouseReleasedRight(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedRight(x, y);
  }

  public void _mouseReleasedRight(double x, double y) {
    super.mouseReleasedRight(x, y);
  }

  /**
   * Passes the two coordinates to the superclass and returns the Rectangle2D.Double it builds,
   * without storing it here.
   */
  public Rectangle2D.Double _updateDoubleSelectionBox(double x, double y) {
    return super.j_14(x, y);
  }

  /**
   * Double-precision counterpart of the integer _selectionBoxAction above, routed to superclass
   * method j rather than selectionBoxAction.
   */
  public void _selectionBoxAction(Rectangle2D.Double selectionBox, boolean select) {
    super.j(selectionBox, select);
  }

  /**
   * Listener registration has an all-property form and a per-property form, which map to the
   * one-argument and two-argument superclass overloads of N; removal maps to the matching
   * overloads of j.
   */
  public void _addPropertyChangeListener(PropertyChangeListener listener) {
    super.N(listener);
  }

  public void _addPropertyChangeListener(String property, PropertyChangeListener listener) {
    super.N(property, listener);
  }

  public void _removePropertyChangeListener(PropertyChangeListener listener) {
    super.j(listener);
  }

  public void _removePropertyChangeListener(String property, PropertyChangeListener listener) {
    super.j(property, listener);
  }

  /**
   * The three _firePropertyChange overloads stay distinct by value type: boolean and int arguments
   * match the primitive superclass overloads exactly, so they are not boxed into the Object form.
   */
  public void _firePropertyChange(String property, Object oldValue, Object newValue) {
    super.j(property, oldValue, newValue);
  }

  public void _firePropertyChange(String property, boolean oldValue, boolean newValue) {
    super.j(property, oldValue, newValue);
  }

  public void _firePropertyChange(String property, int oldValue, int newValue) {
    super.j(property, oldValue, newValue);
  }

  public boolean _isEditing() {
    return super.j();
  }

  public void _setEditing(boolean edit) {
    super.setEditing(edit);
  }

  public void _setActiveView(Graph2DView view) {
    super.setActiveView((jN)GraphBase.unwrap(view, jN.class));
  }

  public void _activate(boolean readOnly) {
    super.activate(readOnly);
  }

  public boolean _isActive() {
    return super.q();
  }

  public void _setGridMode(boolean gridMode) {
    super.j(gridMode);
  }

  public boolean _isGridMode() {
    return super.h();
  }

  public void _setGrabFocusEnabled(boolean enabled) {
    super.t(enabled);
  }

  public boolean _isGrabFocusEnabled() {
    return super.N();
  }

  /**
   * Both _setChild forms unwrap the child mode to its inherited type; the four-argument form also
   * passes a release event.
   */
  public void _setChild(ViewMode viewMode, MouseEvent pressEvent, MouseEvent dragEvent) {
    super.j((tB)GraphBase.unwrap(viewMode, tB.class), pressEvent, dragEvent);
  }

  public void _setChild(ViewMode viewMode, MouseEvent pressEvent, MouseEvent dragEvent, MouseEvent releaseEvent) {
    super.j((tB)GraphBase.unwrap(viewMode, tB.class), pressEvent, dragEvent, releaseEvent);
  }

  public void _deactivateChild(ViewMode viewMode) {
    super.j((tB)GraphBase.unwrap(viewMode, tB.class));
  }

  public void _init() {
    super.init();
  }

  public void _reactivateParent() {
    super.reactivateParent();
  }

  public void _setParent(ViewMode parent) {
    super.N((tB)GraphBase.unwrap(parent, tB.class));
  }

  /**
   * Wraps the superclass's parent mode back into a public ViewMode; the child getter below does
   * the same for the child.
   */
  public ViewMode _getParent() {
    return (ViewMode)GraphBase.wrap(super.N_4(), ViewMode.class);
  }

  public ViewMode _getChild() {
    return (ViewMode)GraphBase.wrap(super.j_4(), ViewMode.class);
  }

  /**
   * Raw AWT event handlers follow the same peer-routing pattern as the coordinate handlers and
   * pass the MouseEvent through unwrapped, since it is a library type.
   */
  public void mousePressed(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mousePressed(e);
  }

  public void _mousePressed(MouseEvent e) {
    super.mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseReleased(e);
  }

  public void _mouseReleased(MouseEvent e) {
    super.mouseReleased(e);
  }

  public void mouseClicked(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseClicked(e);
  }

  public void _mouseClicked(MouseEvent e) {
    super.mouseClicked(e);
  }

  public void mouseDragged(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseDragged(e);
  }

  public void _mouseDragged(MouseEvent e) {
    super.mouseDragged(e);
  }

  public void mouseMoved(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseMoved(e);
  }

  public void _mouseMoved(MouseEvent e) {
    super.mouseMoved(e);
  }

  public void mouseEntered(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseEntered(e);
  }

  public void _mouseEntered(MouseEvent e) {
    super.mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseExited(e);
  }

  public void _mouseExited(MouseEvent e) {
    super.mouseExited(e);
  }

  /**
   * Grid snapping for x and y goes to the superclass overloads j(double) and N(double), while
   * _translateX(int) and _translateY(int) call N(int) and j(int); the parameter type alone selects
   * the target, so _getGridX(5.0) reaches j(double) but _translateY(5) reaches j(int).
   */
  public double _getGridX(double xPos) {
    return super.j(xPos);
  }

  public double _getGridY(double yPos) {
    return super.N(yPos);
  }

  public Graph2D _getGraph2D() {
    return (Graph2D)GraphBase.wrap(super.j_6(), Graph2D.class);
  }

  public double _translateX(int x) {
    return super.N(x);
  }

  public double _translateY(int y) {
    return super.j(y);
  }

  public void _setName(String name) {
    super.j(name);
  }

  public String _getName() {
    return super.j_7();
  }

  /**
   * Hit lookups by event or by coordinates both wrap the superclass result into a public HitInfo.
   */
  public HitInfo _getHitInfo(MouseEvent e) {
    return (HitInfo)GraphBase.wrap(super.j(e), HitInfo.class);
  }

  public HitInfo _getHitInfo(double x, double y) {
    return (HitInfo)GraphBase.wrap(super.j(x, y), HitInfo.class);
  }

  public HitInfo _getLastHitInfo() {
    return (HitInfo)GraphBase.wrap(super.j_8(), HitInfo.class);
  }

  /**
   * Unwraps the given HitInfo to its inherited type before storing it through the superclass.
   */
  public void _setLastHitInfo(HitInfo info) {
    super.j((bp)GraphBase.unwrap(info, bp.class));
  }

  public void mouseShiftPressedRight(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedRight(x, y);
  }

  public void _mouseShiftPressedRight(double x, double y) {
    super.mouseShiftPressedRight(x, y);
  }

  public void mouseShiftPressedMiddle(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedMiddle(x, y);
  }

  public void _mouseShiftPressedMiddle(double x, double y) {
    super.mouseShiftPressedMiddle(x, y);
  }

  public void mousePressedMiddle(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mousePressedMiddle(x, y);
  }

  public void _mousePressedMiddle(double x, double y) {
    super.mousePressedMiddle(x, y);
  }

  public void mousePressedRight(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mousePressedRight(x, y);
  }

  public void _mousePressedRight(double x, double y) {
    super.mousePressedRight(x, y);
  }

  /**
   * The two-double mouseReleased is a separate overload from the MouseEvent one above and has its
   * own _mouseReleased counterpart.
   */
  public void mouseReleased(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseReleased(x, y);
  }

  public void _mouseReleased(double x, double y) {
    super.mouseReleased(x, y);
  }

  public void mouseShiftReleasedRight(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedRight(x, y);
  }

  public void _mouseShiftReleasedRight(double x, double y) {
    super.mouseShiftReleasedRight(x, y);
  }

  public void mouseReleasedMiddle(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedMiddle(x, y);
  }

  public void _mouseReleasedMiddle(double x, double y) {
    super.mouseReleasedMiddle(x, y);
  }

  public void mouseShiftReleasedMiddle(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedMiddle(x, y);
  }

  public void _mouseShiftReleasedMiddle(double x, double y) {
    super.mouseShiftReleasedMiddle(x, y);
  }

  public void mouseDraggedMiddle(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedMiddle(x, y);
  }

  public void _mouseDraggedMiddle(double x, double y) {
    super.mouseDraggedMiddle(x, y);
  }

  public void mouseDraggedRight(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedRight(x, y);
  }

  public void _mouseDraggedRight(double x, double y) {
    super.mouseDraggedRight(x, y);
  }

  public void mouseClicked(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseClicked(x, y);
  }

  public void _mouseClicked(double x, double y) {
    super.mouseClicked(x, y);
  }

  public void mouseMoved(double x, double y) {
    if (_peer == null) {
      _peer = (SelectionBoxMode)GraphBase._currentPeer;
    }
    _peer.mouseMoved(x, y);
  }

  public void _mouseMoved(double x, double y) {
    super.mouseMoved(x, y);
  }

  /**
   * Modifier handling forwards the event or mask as-is; the mask is a plain int and is not checked
   * here.
   */
  public boolean _isModifierPressed(MouseEvent e) {
    return super.j_9(e);
  }

  public int _getModifierMask() {
    return super.j_10();
  }

  public void _setModifierMask(int modifier) {
    super.j_11(modifier);
  }

  /**
   * The last-event getters return the superclass's MouseEvent objects directly, with no wrapping,
   * since they are AWT types.
   */
  public MouseEvent _getLastPressEvent() {
    return super.h_3();
  }

  public MouseEvent _getLastDragEvent() {
    return super.N_5();
  }

  public MouseEvent _getLastMoveEvent() {
    return super.j_12();
  }

  public MouseEvent _getLastReleaseEvent() {
    return super.q_3();
  }

  public MouseEvent _getLastClickEvent() {
    return super.t_3();
  }

}

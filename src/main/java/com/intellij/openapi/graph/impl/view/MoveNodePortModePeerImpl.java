/*
 * Adapts a mode for moving node ports, built on the inherited superclass, to the public
 * `MoveNodePortMode` API by routing calls two ways. Unprefixed mouse callbacks forward to the
 * `MoveNodePortMode` held in `_peer`. Methods prefixed with an underscore skip `_peer` and run the
 * inherited behaviour directly. Arguments of public API types (`Edge`, `NodePort`, `HitInfo`,
 * `ViewMode`, `Graph2DView`) pass through `GraphBase.unwrap` before reaching the superclass.
 * Results pass through `GraphBase.wrap` before being returned. The only mutable state here is
 * `_peer`, which a constructor sets or the first forwarded mouse event fills in lazily.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MoveNodePortMode;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.B7;
import j.Z.bl;
import j.Z.bp;
import j.Z.jN;
import j.Z.tB;
import j.Z.tJ;
import j.t.c;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * Each instance both inherits the superclass behaviour and implements `MoveNodePortModePeer` and
 * `PeerWrapper`, so one object holds both the default logic and the link to the public mode.
 */
public class MoveNodePortModePeerImpl extends tJ
  implements MoveNodePortMode.MoveNodePortModePeer, PeerWrapper {

  /**
   * This is the target of every unprefixed mouse callback. It is not final: it may start null
   * through the one-argument constructor and is then assigned once from `GraphBase._currentPeer`,
   * after which the null checks leave it unchanged.
   */
  private MoveNodePortMode _peer;

  /**
   * This returns null until a constructor or the first forwarded mouse event has assigned `_peer`.
   */
  public Object _getPeer() { return _peer; }

  /**
   * This constructor relies on the superclass no-argument constructor, unlike the two-argument
   * form, which passes a view. A null delegate is allowed; the mouse callbacks then look up the
   * peer later.
   */
  public MoveNodePortModePeerImpl(MoveNodePortMode delegate) {
    this._peer = delegate;
  }

  /**
   * Creates a new peer for the given <code>MoveNodePortMode</code>.
   * @see MoveNodePortMode
   */
  public MoveNodePortModePeerImpl(MoveNodePortMode _peer, B7 view) {
    // Java requires the superclass construction to come first, so `_peer` is still null during it.
    super(view);
    this._peer = _peer;
  }

  // javadoc inherited
  public boolean _isOrthogonalRouting(Edge e) {
    // The edge is unwrapped to the superclass type `c` before the inherited `j` overload is called
    // with it. Its boolean result is returned unchanged.
    return super.j((c) GraphBase.unwrap(e, c.class));
  }

  // javadoc inherited
  public void mousePressedLeft(double x, double y) {
    // This is lazy lookup: a null `_peer` is taken from `GraphBase._currentPeer`, so the callback
    // works even when the object was built with a null delegate. The cast needs that value to be a
    // `MoveNodePortMode` or null.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    // The call goes to the public mode, not the superclass. The inherited press handling runs only
    // through `_mousePressedLeft`.
    _peer.mousePressedLeft(x, y);
  }

  // javadoc inherited
  public void _mousePressedLeft(double x, double y) {
    // This calls the superclass directly with no `_peer` lookup, so it also works while `_peer` is
    // null.
    super.mousePressedLeft(x, y);
  }

  // javadoc inherited
  public void mouseDraggedLeft(double x, double y) {
    // The same lazy lookup as in `mousePressedLeft` applies, so whichever callback fires first
    // fixes `_peer` for all of them.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedLeft(x, y);
  }

  // javadoc inherited
  public void _mouseDraggedLeft(double x, double y) {
    super.mouseDraggedLeft(x, y);
  }

  // javadoc inherited
  public void mouseReleasedLeft(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedLeft(x, y);
  }

  // javadoc inherited
  public void _mouseReleasedLeft(double x, double y) {
    super.mouseReleasedLeft(x, y);
  }

  // javadoc inherited
  public void _cancelEditing() {
    super.cancelEditing();
  }

  // javadoc inherited
  public void _portWillBeMoved(NodePort nodePort) {
    // The port is unwrapped and passed to the single-argument inherited `j` overload. This is the
    // hook for the moment before a port moves; `_portMoved` below handles the moment after.
    super.j((bl) GraphBase.unwrap(nodePort, bl.class));
  }

  // javadoc inherited
  public void _portMoved(NodePort nodePort, double x, double y) {
    // The same unwrapped port, together with the target coordinates, selects the three-argument
    // `j` overload.
    super.j((bl) GraphBase.unwrap(nodePort, bl.class), x, y);
  }

  // javadoc inherited
  public YPoint _adjustCoordinates(double x, double y) {
    // The inherited result is wrapped as a public `YPoint`, so callers never see the superclass
    // point type.
    return (YPoint) com.intellij.openapi.graph.impl.GraphBase.wrap(super.j_13(x, y), com.intellij.openapi.graph.geom.YPoint.class);
  }

  // javadoc inherited
  public YPoint _adjustCoordinates(NodePort nodePort, double x, double y) {
    // This port-specific overload unwraps the port for `j_14` and wraps the returned point the
    // same way as the coordinate-only form.
    return (YPoint) com.intellij.openapi.graph.impl.GraphBase.wrap(super.j_14((bl) GraphBase.unwrap(nodePort, bl.class), x, y), YPoint.class);
  }

  // javadoc inherited
  public void _updatePortPosition(double x, double y) {
    // The coordinate-only update calls `j_15`. The port-specific update below calls a different
    // inherited method, `t`.
    super.j_15(x, y);
  }

  // javadoc inherited
  public void _updatePortPosition(NodePort nodePort, double x, double y) {
    super.t((bl) GraphBase.unwrap(nodePort, bl.class), x, y);
  }

  // javadoc inherited
  public HitInfo _getHitInfo(double x, double y) {
    // The hit result at the given coordinates is wrapped as a public `HitInfo`. The `MouseEvent`
    // overload further down uses the same conversion.
    return (HitInfo) GraphBase.wrap(super.j(x, y), HitInfo.class);
  }

  // javadoc inherited
  public void _addPropertyChangeListener(PropertyChangeListener lstnr) {
    // Listener registration passes the AWT `PropertyChangeListener` straight through, because it
    // is already a public type that needs no unwrapping.
    super.N(lstnr);
  }

  // javadoc inherited
  public void _addPropertyChangeListener(String propName, PropertyChangeListener lstnr) {
    super.N(propName, lstnr);
  }

  // javadoc inherited
  public void _removePropertyChangeListener(PropertyChangeListener lstnr) {
    super.j(lstnr);
  }

  // javadoc inherited
  public void _removePropertyChangeListener(String propName, PropertyChangeListener lstnr) {
    super.j(propName, lstnr);
  }

  // javadoc inherited
  public void _firePropertyChange(String propName, Object oldValue, Object newValue) {
    // The three `_firePropertyChange` overloads differ only in value types. Java picks one at
    // compile time; for example, `_firePropertyChange("p", 1, 2)` resolves to the `int` version
    // and therefore to the `int` `j` overload.
    super.j(propName, oldValue, newValue);
  }

  // javadoc inherited
  public void _firePropertyChange(String propName, boolean oldValue, boolean newValue) {
    super.j(propName, oldValue, newValue);
  }

  // javadoc inherited
  public void _firePropertyChange(String propName, int oldValue, int newValue) {
    super.j(propName, oldValue, newValue);
  }

  // javadoc inherited
  public boolean _isEditing() {
    return super.j();
  }

  // javadoc inherited
  public void _setEditing(boolean b) {
    super.setEditing(b);
  }

  // javadoc inherited
  public void _setActiveView(Graph2DView view) {
    // The view is unwrapped to `jN` before activation-related state in the superclass receives it.
    super.setActiveView((jN) GraphBase.unwrap(view, jN.class));
  }

  // javadoc inherited
  public void _activate(boolean b) {
    super.activate(b);
  }

  // javadoc inherited
  public boolean _isActive() {
    return super.q();
  }

  // javadoc inherited
  public void _setGridMode(boolean b) {
    super.j(b);
  }

  // javadoc inherited
  public boolean _isGridMode() {
    return super.h();
  }

  // javadoc inherited
  public void _setGrabFocusEnabled(boolean b) {
    super.t(b);
  }

  // javadoc inherited
  public boolean _isGrabFocusEnabled() {
    return super.N();
  }

  // javadoc inherited
  public void _setChild(ViewMode child, MouseEvent press, MouseEvent release) {
    // This child variant takes press and release events. The overload below adds a drag event, and
    // each maps to a `j` overload of matching arity.
    super.j((tB) GraphBase.unwrap(child, tB.class), press, release);
  }

  // javadoc inherited
  public void _setChild(ViewMode child, MouseEvent press, MouseEvent drag, MouseEvent release) {
    super.j((tB) GraphBase.unwrap(child, tB.class), press, drag, release);
  }

  // javadoc inherited
  public void _deactivateChild(ViewMode child) {
    super.j((tB) GraphBase.unwrap(child, tB.class));
  }

  // javadoc inherited
  public void _init() {
    super.init();
  }

  // javadoc inherited
  public void _reactivateParent() {
    super.reactivateParent();
  }

  // javadoc inherited
  public void _setParent(ViewMode parent) {
    // The parent is unwrapped here, and `_getParent` wraps it back as a `ViewMode`, so the public
    // and inherited sides each keep their own type.
    super.N((tB) GraphBase.unwrap(parent, tB.class));
  }

  // javadoc inherited
  public ViewMode _getParent() {
    return (ViewMode) GraphBase.wrap(super.N_4(), ViewMode.class);
  }

  // javadoc inherited
  public ViewMode _getChild() {
    // A null child or parent passes through `GraphBase.wrap` unchanged in type only as far as that
    // helper allows, and callers receive whatever it returns.
    return (ViewMode) GraphBase.wrap(super.j_4(), ViewMode.class);
  }

  // javadoc inherited
  public void mousePressed(MouseEvent e) {
    // The `MouseEvent` callbacks follow the same lazy peer lookup and forwarding as the
    // coordinate-based ones; each has a matching underscore method that runs the inherited
    // version.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mousePressed(e);
  }

  // javadoc inherited
  public void _mousePressed(MouseEvent e) {
    super.mousePressed(e);
  }

  // javadoc inherited
  public void mouseReleased(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseReleased(e);
  }

  // javadoc inherited
  public void _mouseReleased(MouseEvent e) {
    super.mouseReleased(e);
  }

  // javadoc inherited
  public void mouseClicked(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseClicked(e);
  }

  // javadoc inherited
  public void _mouseClicked(MouseEvent e) {
    super.mouseClicked(e);
  }

  // javadoc inherited
  public void mouseDragged(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseDragged(e);
  }

  // javadoc inherited
  public void _mouseDragged(MouseEvent e) {
    super.mouseDragged(e);
  }

  // javadoc inherited
  public void mouseMoved(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseMoved(e);
  }

  // javadoc inherited
  public void _mouseMoved(MouseEvent e) {
    super.mouseMoved(e);
  }

  // javadoc inherited
  public void mouseEntered(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseEntered(e);
  }

  // javadoc inherited
  public void _mouseEntered(MouseEvent e) {
    super.mouseEntered(e);
  }

  // javadoc inherited
  public void mouseExited(MouseEvent e) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseExited(e);
  }

  // javadoc inherited
  public void _mouseExited(MouseEvent e) {
    super.mouseExited(e);
  }

  // javadoc inherited
  public double _getGridX(double x) {
    // The grid snapping for X and Y reaches differently named inherited methods (`j` for X, `N`
    // for Y), so swapping them would swap axes.
    return super.j(x);
  }

  // javadoc inherited
  public double _getGridY(double y) {
    return super.N(y);
  }

  // javadoc inherited
  public Graph2D _getGraph2D() {
    return (Graph2D) GraphBase.wrap(super.j_6(), Graph2D.class);
  }

  // javadoc inherited
  public double _translateX(int x) {
    // `_translateX` and `_translateY` take `int` and return `double`. X maps to `N` and Y to `j`,
    // the reverse of the grid methods, so each pairing must be kept as written.
    return super.N(x);
  }

  // javadoc inherited
  public double _translateY(int y) {
    return super.j(y);
  }

  // javadoc inherited
  public void _setName(String name) {
    super.j(name);
  }

  // javadoc inherited
  public String _getName() {
    return super.j_7();
  }

  // javadoc inherited
  public HitInfo _getHitInfo(MouseEvent e) {
    return (HitInfo) GraphBase.wrap(super.j(e), HitInfo.class);
  }

  // javadoc inherited
  public HitInfo _getLastHitInfo() {
    return (HitInfo) GraphBase.wrap(super.j_8(), HitInfo.class);
  }

  // javadoc inherited
  public void _setLastHitInfo(HitInfo hi) {
    // The hit info is unwrapped to `bp` before storage, mirroring `_getLastHitInfo`, which wraps
    // it on the way out.
    super.j((bp) GraphBase.unwrap(hi, bp.class));
  }

  // javadoc inherited
  public void mouseShiftPressedLeft(double x, double y) {
    // The shift-modified and middle or right button callbacks all repeat the lazy lookup and
    // forward to the peer by the same method name.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedLeft(x, y);
  }

  // javadoc inherited
  public void _mouseShiftPressedLeft(double x, double y) {
    super.mouseShiftPressedLeft(x, y);
  }

  // javadoc inherited
  public void mouseShiftPressedRight(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedRight(x, y);
  }

  // javadoc inherited
  public void _mouseShiftPressedRight(double x, double y) {
    super.mouseShiftPressedRight(x, y);
  }

  // javadoc inherited
  public void mouseShiftPressedMiddle(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftPressedMiddle(x, y);
  }

  // javadoc inherited
  public void _mouseShiftPressedMiddle(double x, double y) {
    super.mouseShiftPressedMiddle(x, y);
  }

  // javadoc inherited
  public void mousePressedMiddle(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mousePressedMiddle(x, y);
  }

  // javadoc inherited
  public void _mousePressedMiddle(double x, double y) {
    super.mousePressedMiddle(x, y);
  }

  // javadoc inherited
  public void mousePressedRight(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mousePressedRight(x, y);
  }

  // javadoc inherited
  public void _mousePressedRight(double x, double y) {
    super.mousePressedRight(x, y);
  }

  // javadoc inherited
  public void mouseReleased(double x, double y) {
    // This coordinate overload of `mouseReleased` is separate from the `MouseEvent` overload
    // above. Each forwards to the peer overload with matching parameters.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseReleased(x, y);
  }

  // javadoc inherited
  public void _mouseReleased(double x, double y) {
    super.mouseReleased(x, y);
  }

  // javadoc inherited
  public void mouseShiftReleasedLeft(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedLeft(x, y);
  }

  // javadoc inherited
  public void _mouseShiftReleasedLeft(double x, double y) {
    super.mouseShiftReleasedLeft(x, y);
  }

  // javadoc inherited
  public void mouseShiftReleasedRight(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedRight(x, y);
  }

  // javadoc inherited
  public void _mouseShiftReleasedRight(double x, double y) {
    super.mouseShiftReleasedRight(x, y);
  }

  // javadoc inherited
  public void mouseReleasedMiddle(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedMiddle(x, y);
  }

  // javadoc inherited
  public void _mouseReleasedMiddle(double x, double y) {
    super.mouseReleasedMiddle(x, y);
  }

  // javadoc inherited
  public void mouseShiftReleasedMiddle(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseShiftReleasedMiddle(x, y);
  }

  // javadoc inherited
  public void _mouseShiftReleasedMiddle(double x, double y) {
    super.mouseShiftReleasedMiddle(x, y);
  }

  // javadoc inherited
  public void mouseReleasedRight(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseReleasedRight(x, y);
  }

  // javadoc inherited
  public void _mouseReleasedRight(double x, double y) {
    super.mouseReleasedRight(x, y);
  }

  // javadoc inherited
  public void mouseDraggedMiddle(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedMiddle(x, y);
  }

  // javadoc inherited
  public void _mouseDraggedMiddle(double x, double y) {
    super.mouseDraggedMiddle(x, y);
  }

  // javadoc inherited
  public void mouseDraggedRight(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseDraggedRight(x, y);
  }

  // javadoc inherited
  public void _mouseDraggedRight(double x, double y) {
    super.mouseDraggedRight(x, y);
  }

  // javadoc inherited
  public void mouseClicked(double x, double y) {
    // The click and move coordinate callbacks end the forwarded set and obey the same null-peer
    // rule.
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseClicked(x, y);
  }

  // javadoc inherited
  public void _mouseClicked(double x, double y) {
    super.mouseClicked(x, y);
  }

  // javadoc inherited
  public void mouseMoved(double x, double y) {
    if(_peer == null){
      _peer = (MoveNodePortMode)GraphBase._currentPeer;
    }
    _peer.mouseMoved(x, y);
  }

  // javadoc inherited
  public void _mouseMoved(double x, double y) {
    super.mouseMoved(x, y);
  }

  // javadoc inherited
  public boolean _isModifierPressed(MouseEvent e) {
    // The event is passed unchanged, and the boolean comes from the inherited `j_9`.
    // `_getModifierMask` and `_setModifierMask` read and write through `j_10` and `j_11`.
    return super.j_9(e);
  }

  // javadoc inherited
  public int _getModifierMask() {
    return super.j_10();
  }

  // javadoc inherited
  public void _setModifierMask(int mask) {
    super.j_11(mask);
  }

  // javadoc inherited
  public MouseEvent _getLastPressEvent() {
    // The last-event getters return AWT `MouseEvent` objects directly without wrapping, because
    // that type is already public.
    return super.h_3();
  }

  // javadoc inherited
  public MouseEvent _getLastDragEvent() {
    return super.N_5();
  }

  // javadoc inherited
  public MouseEvent _getLastMoveEvent() {
    return super.j_12();
  }

  // javadoc inherited
  public MouseEvent _getLastReleaseEvent() {
    return super.q_3();
  }

  // javadoc inherited
  public MouseEvent _getLastClickEvent() {
    return super.t_3();
  }

}

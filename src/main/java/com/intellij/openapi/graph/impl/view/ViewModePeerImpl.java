/*
 * Lets an API ViewMode take part in the library's event handling by subclassing tB. Every
 * unprefixed method is overridden to forward to the API mode held in _peer. Every underscore
 * method except _getPeer calls the superclass version instead, so the API mode can still ask for
 * the default handling. A call therefore runs from an override here to the API mode, and
 * optionally back through an underscore method to tB. Object arguments and results cross between
 * the two sides through GraphBase.unwrap and wrap.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.bp;
import j.Z.jN;
import j.Z.tB;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
/**
 * The library peer of an API mode that has none of its own (the view controllers' modes): the view runs it, its
 * callbacks go to the API mode and the underscore methods to the library mode's behaviour.
 */
public class ViewModePeerImpl extends tB implements ViewMode.ViewModePeer, PeerWrapper
{
  /**
   * Implements PeerWrapper: code that holds only this peer can get back the API mode it serves.
   */
  public Object _getPeer() {
    return _peer;
  }

  /**
   * Set once in the constructor and never replaced; if it is null, each forwarding override throws
   * NullPointerException when called.
   */
  private final ViewMode _peer;
  /**
   * The superclass is built with its no-argument constructor; the API mode is only stored here,
   * not called.
   */
  public ViewModePeerImpl(ViewMode peer)
  {
    _peer = peer;
  }

  /**
   * The superclass's version of this event is reached from here only through _mousePressedLeft,
   * because dynamic dispatch sends every mousePressedLeft call on this object to the API mode.
   */
  public void mousePressedLeft(double x, double y) {
    _peer.mousePressedLeft(x, y);
  }
  /**
   * Default-handling hook for the API mode; an API handler that called the unprefixed
   * mousePressedLeft on this peer instead would re-enter itself without end.
   */
  public void _mousePressedLeft(double x, double y) {
    super.mousePressedLeft(x, y);
  }

  /**
   * No unprefixed cancelEditing is overridden, so the superclass keeps handling that call itself;
   * this method only gives the API mode a direct route to it.
   */
  public void _cancelEditing() {
    super.cancelEditing();
  }

  public void mouseShiftPressedLeft(double x, double y) {
    _peer.mouseShiftPressedLeft(x, y);
  }

  public void _mouseShiftPressedLeft(double x, double y) {
    super.mouseShiftPressedLeft(x, y);
  }

  public void mouseDraggedLeft(double x, double y) {
    _peer.mouseDraggedLeft(x, y);
  }

  public void _mouseDraggedLeft(double x, double y) {
    super.mouseDraggedLeft(x, y);
  }

  public void mouseReleasedLeft(double x, double y) {
    _peer.mouseReleasedLeft(x, y);
  }

  public void _mouseReleasedLeft(double x, double y) {
    super.mouseReleasedLeft(x, y);
  }

  public void mouseShiftReleasedLeft(double x, double y) {
    _peer.mouseShiftReleasedLeft(x, y);
  }

  public void _mouseShiftReleasedLeft(double x, double y) {
    super.mouseShiftReleasedLeft(x, y);
  }

  public void mouseReleasedRight(double x, double y) {
    _peer.mouseReleasedRight(x, y);
  }

  public void _mouseReleasedRight(double x, double y) {
    super.mouseReleasedRight(x, y);
  }
  /**
   * From here on, many helpers call superclass methods whose short names are shared by several
   * overloads; only the argument types pick the one that runs, so changing a parameter type here
   * can silently bind to a different overload.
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
   * Three overloads, for Object, boolean and int values; a boxed Integer lands on the Object one
   * and a primitive int on the int one.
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

  /**
   * The API view is unwrapped and cast to jN before the superclass sees it.
   */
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
   * Both _setChild overloads and _deactivateChild unwrap the API mode and cast it to tB; if unwrap
   * yields anything else, the cast throws ClassCastException.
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
   * The superclass result is wrapped with GraphBase.wrap and cast to ViewMode, as in _getChild.
   */
  public ViewMode _getParent() {
    return (ViewMode)GraphBase.wrap(super.N_4(), ViewMode.class);
  }

  public ViewMode _getChild() {
    return (ViewMode)GraphBase.wrap(super.j_4(), ViewMode.class);
  }
  /**
   * AWT MouseEvent callbacks follow the same pattern as the coordinate ones: each forwards to the
   * API mode and has an underscore twin that reaches the superclass.
   */
  public void mousePressed(MouseEvent e) {
    _peer.mousePressed(e);
  }

  public void _mousePressed(MouseEvent e) {
    super.mousePressed(e);
  }

  public void mouseReleased(MouseEvent e) {
    _peer.mouseReleased(e);
  }

  public void _mouseReleased(MouseEvent e) {
    super.mouseReleased(e);
  }

  public void mouseClicked(MouseEvent e) {
    _peer.mouseClicked(e);
  }

  public void _mouseClicked(MouseEvent e) {
    super.mouseClicked(e);
  }

  public void mouseDragged(MouseEvent e) {
    _peer.mouseDragged(e);
  }

  public void _mouseDragged(MouseEvent e) {
    super.mouseDragged(e);
  }

  public void mouseMoved(MouseEvent e) {
    _peer.mouseMoved(e);
  }

  public void _mouseMoved(MouseEvent e) {
    super.mouseMoved(e);
  }

  public void mouseEntered(MouseEvent e) {
    _peer.mouseEntered(e);
  }

  public void _mouseEntered(MouseEvent e) {
    super.mouseEntered(e);
  }

  public void mouseExited(MouseEvent e) {
    _peer.mouseExited(e);
  }

  public void _mouseExited(MouseEvent e) {
    super.mouseExited(e);
  }

  /**
   * Grid and translate helpers take and return plain numbers, so nothing is wrapped; _translateX
   * and _translateY take an int and return a double.
   */
  public double _getGridX(double xPos) {
    return super.j(xPos);
  }

  public double _getGridY(double yPos) {
    return super.N(yPos);
  }

  /**
   * The graph comes from the superclass and is wrapped into the API Graph2D.
   */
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
   * Hit info is wrapped into HitInfo on the way out and unwrapped to bp in _setLastHitInfo, so
   * only API objects cross this boundary here.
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
  public void _setLastHitInfo(HitInfo info) {
    super.j((bp)GraphBase.unwrap(info, bp.class));
  }

  public void mouseShiftPressedRight(double x, double y) {
    _peer.mouseShiftPressedRight(x, y);
  }

  public void _mouseShiftPressedRight(double x, double y) {
    super.mouseShiftPressedRight(x, y);
  }

  public void mouseShiftPressedMiddle(double x, double y) {
    _peer.mouseShiftPressedMiddle(x, y);
  }

  public void _mouseShiftPressedMiddle(double x, double y) {
    super.mouseShiftPressedMiddle(x, y);
  }

  public void mousePressedMiddle(double x, double y) {
    _peer.mousePressedMiddle(x, y);
  }

  public void _mousePressedMiddle(double x, double y) {
    super.mousePressedMiddle(x, y);
  }

  public void mousePressedRight(double x, double y) {
    _peer.mousePressedRight(x, y);
  }

  public void _mousePressedRight(double x, double y) {
    super.mousePressedRight(x, y);
  }
  /**
   * These coordinate overloads of mouseReleased, mouseClicked and mouseMoved sit beside the
   * MouseEvent ones; Java chooses between them by argument type.
   */
  public void mouseReleased(double x, double y) {
    _peer.mouseReleased(x, y);
  }

  public void _mouseReleased(double x, double y) {
    super.mouseReleased(x, y);
  }

  public void mouseShiftReleasedRight(double x, double y) {
    _peer.mouseShiftReleasedRight(x, y);
  }

  public void _mouseShiftReleasedRight(double x, double y) {
    super.mouseShiftReleasedRight(x, y);
  }

  public void mouseReleasedMiddle(double x, double y) {
    _peer.mouseReleasedMiddle(x, y);
  }

  public void _mouseReleasedMiddle(double x, double y) {
    super.mouseReleasedMiddle(x, y);
  }

  public void mouseShiftReleasedMiddle(double x, double y) {
    _peer.mouseShiftReleasedMiddle(x, y);
  }

  public void _mouseShiftReleasedMiddle(double x, double y) {
    super.mouseShiftReleasedMiddle(x, y);
  }

  public void mouseDraggedMiddle(double x, double y) {
    _peer.mouseDraggedMiddle(x, y);
  }

  public void _mouseDraggedMiddle(double x, double y) {
    super.mouseDraggedMiddle(x, y);
  }

  public void mouseDraggedRight(double x, double y) {
    _peer.mouseDraggedRight(x, y);
  }

  public void _mouseDraggedRight(double x, double y) {
    super.mouseDraggedRight(x, y);
  }

  public void mouseClicked(double x, double y) {
    _peer.mouseClicked(x, y);
  }

  public void _mouseClicked(double x, double y) {
    super.mouseClicked(x, y);
  }

  public void mouseMoved(double x, double y) {
    _peer.mouseMoved(x, y);
  }

  public void _mouseMoved(double x, double y) {
    super.mouseMoved(x, y);
  }

  /**
   * The modifier helpers pass the MouseEvent and the int mask straight through.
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
   * The last-event getters return the superclass's MouseEvent objects without wrapping, since
   * MouseEvent is an AWT type that both sides use.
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

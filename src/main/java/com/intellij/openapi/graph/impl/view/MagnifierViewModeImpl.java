/*
 * Adapts the MagnifierViewMode peer interface onto one delegate object, so that a public view-mode
 * facade can drive it. Each peer method does one of three things: it forwards its arguments
 * unchanged, it converts between public API types and delegate-side types through GraphBase.unwrap
 * and GraphBase.wrap, or it throws IllegalStateException. Mouse input, listener registration,
 * activation, grid and focus flags, the name, the modifier mask and the magnifier zoom, radius and
 * wheel settings all pass straight through. No state is kept here beyond the delegate reference,
 * so every setting lives in the delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MagnifierViewMode;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.bp;
import j.Z.jN;
import j.Z.tB;
import j.Z.tP;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeListener;

/**
 * Delegates the invocation of methods declared in the
 * <code>MagnifierViewModePeer</code> interface to the adaptee, a <code>tP</code>
 * object.
 */
public class MagnifierViewModeImpl implements MagnifierViewMode.MagnifierViewModePeer {
  /**
   * The only field. It is assigned once in the constructor and never reassigned, so every call for
   * the life of this adapter reaches the same delegate.
   */
  private tP myDelegate;

  /**
   * Nothing is checked here: a null peer is accepted, and every forwarding method then fails with
   * NullPointerException on first use.
   */
  public MagnifierViewModeImpl(final tP _peer) {
    myDelegate = _peer;
  }

  public void _mousePressedLeft(final double x, final double y) {
    // The x and y coordinates are passed as doubles with no conversion or rounding, so the caller
    // picks the coordinate space.
    myDelegate.mousePressedLeft(x,y);
  }

  public void _cancelEditing() {
    myDelegate.cancelEditing();
  }

  public void _mouseShiftPressedLeft(final double x, final double y) {
    myDelegate.mouseShiftPressedLeft(x,y);
  }

  public void _mouseDraggedLeft(final double x, final double y) {
    myDelegate.mouseDraggedLeft(x,y);
  }

  public void _mouseReleasedLeft(final double x, final double y) {
    myDelegate.mouseReleasedLeft(x,y);
  }

  public void _mouseShiftReleasedLeft(final double x, final double y) {
    myDelegate.mouseShiftReleasedLeft(x,y);
  }

  public void _mouseReleasedRight(final double x, final double y) {
    myDelegate.mouseReleasedRight(x,y);
  }

  public void _addPropertyChangeListener(final PropertyChangeListener _propertyChangeListener) {
    // Both add overloads route to the delegate's N, and both remove overloads route to its j. The
    // String argument is passed through untouched, so an unknown property name is left to the
    // delegate.
    myDelegate.N(_propertyChangeListener);
  }

  public void _addPropertyChangeListener(final String _s, final PropertyChangeListener _propertyChangeListener) {
    myDelegate.N(_s,_propertyChangeListener);
  }

  public void _removePropertyChangeListener(final PropertyChangeListener _propertyChangeListener) {
    myDelegate.j(_propertyChangeListener);
  }

  public void _removePropertyChangeListener(final String _s, final PropertyChangeListener _propertyChangeListener) {
    myDelegate.j(_s,_propertyChangeListener);
  }

  /**
   * Returns the delegate's value as is. The matching _setEditing below throws, so the editing
   * state can only be read through this peer.
   */
  public boolean _isEditing() {
    return myDelegate.j();
  }

  public void _activate(final boolean _b) {
    myDelegate.activate(_b);
  }

  public boolean _isActive() {
    return myDelegate.q();
  }

  public void _setGridMode(final boolean _b) {
    myDelegate.j(_b);
  }

  public boolean _isGridMode() {
    return myDelegate.h();
  }

  public void _setGrabFocusEnabled(final boolean _b) {
    myDelegate.t(_b);
  }

  public boolean _isGrabFocusEnabled() {
    return myDelegate.N();
  }

  public void _init() {
    myDelegate.init();
  }

  public void _reactivateParent() {
    myDelegate.reactivateParent();
  }

  /**
   * Raw AWT events go to the delegate's event methods. The coordinate-based variants such as
   * _mouseReleased(double, double) go to separate delegate methods.
   */
  public void _mousePressed(final MouseEvent _mouseEvent) {
    myDelegate.mousePressed(_mouseEvent);
  }

  public void _mouseReleased(final MouseEvent _mouseEvent) {
    myDelegate.mouseReleased(_mouseEvent);
  }

  public void _mouseClicked(final MouseEvent _mouseEvent) {
    myDelegate.mouseClicked(_mouseEvent);
  }

  public void _mouseDragged(final MouseEvent _mouseEvent) {
    myDelegate.mouseDragged(_mouseEvent);
  }

  public void _mouseMoved(final MouseEvent _mouseEvent) {
    myDelegate.mouseMoved(_mouseEvent);
  }

  public void _mouseEntered(final MouseEvent _mouseEvent) {
    myDelegate.mouseEntered(_mouseEvent);
  }

  public void _mouseExited(final MouseEvent _mouseEvent) {
    myDelegate.mouseExited(_mouseEvent);
  }

  public void _setName(final String _s) {
    myDelegate.j(_s);
  }

  public String _getName() {
    return myDelegate.j_7();
  }

  public void _mouseShiftPressedRight(final double x, final double y) {
    myDelegate.mouseShiftPressedRight(x,y);
  }

  public void _mouseShiftPressedMiddle(final double x, final double y) {
    myDelegate.mouseShiftPressedMiddle(x,y);
  }

  public void _mousePressedMiddle(final double x, final double y) {
    myDelegate.mousePressedMiddle(x,y);
  }

  public void _mousePressedRight(final double x, final double y) {
    myDelegate.mousePressedRight(x,y);
  }

  public void _mouseReleased(final double x, final double y) {
    myDelegate.mouseReleased(x,y);
  }

  public void _mouseShiftReleasedRight(final double x, final double y) {
    myDelegate.mouseShiftReleasedRight(x,y);
  }

  public void _mouseReleasedMiddle(final double x, final double y) {
    myDelegate.mouseReleasedMiddle(x,y);
  }

  public void _mouseShiftReleasedMiddle(final double x, final double y) {
    myDelegate.mouseShiftReleasedMiddle(x,y);
  }

  public void _mouseDraggedMiddle(final double x, final double y) {
    myDelegate.mouseDraggedMiddle(x,y);
  }

  public void _mouseDraggedRight(final double x, final double y) {
    myDelegate.mouseDraggedRight(x,y);
  }

  public void _mouseClicked(final double x, final double y) {
    myDelegate.mouseClicked(x,y);
  }

  public void _mouseMoved(final double x, final double y) {
    myDelegate.mouseMoved(x,y);
  }

  /**
   * The int mask is passed both ways without validation or masking, so any bit pattern reaches the
   * delegate.
   */
  public int _getModifierMask() {
    return myDelegate.j_10();
  }

  public void _setModifierMask(final int _i) {
    myDelegate.j_11(_i);
  }

  /**
   * The five last-event getters return the delegate's MouseEvent objects directly, without
   * wrapping, so callers receive the delegate's own instances.
   */
  public MouseEvent _getLastPressEvent() {
    return myDelegate.h_3();
  }

  public MouseEvent _getLastDragEvent() {
    return myDelegate.N_5();
  }

  public MouseEvent _getLastMoveEvent() {
    return myDelegate.j_12();
  }

  public MouseEvent _getLastReleaseEvent() {
    return myDelegate.q_3();
  }

  public MouseEvent _getLastClickEvent() {
    return myDelegate.t_3();
  }

  /*
  * The following stubs are for property-change related methods which are not
  * intended for external calls anyway.
  */

  public void _firePropertyChange(final String _s, final Object _o, final Object _o1) {
    // Each stub that throws fails on every call, whatever its arguments, so a caller must not
    // route these operations through this peer.
    throw new IllegalStateException("Must not be invoked");
  }

  public void _firePropertyChange(final String _s, final boolean _b, final boolean _b1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _firePropertyChange(final String _s, final int _i, final int _i1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setEditing(final boolean _b) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setActiveView(final Graph2DView _graph2DView) {
    // The view is unwrapped to its delegate-side form before the cast. If the unwrapped object is
    // not of the cast type, a ClassCastException is thrown before the delegate sees anything.
    myDelegate.setActiveView((jN) GraphBase.unwrap(_graph2DView, Graph2DView.class));
  }

  public void _setChild(final ViewMode _viewMode, final MouseEvent _mouseEvent, final MouseEvent _mouseEvent1) {
    // The three-event overload below follows the same unwrap-and-cast path. Both overloads use the
    // delegate's j and differ only in how many MouseEvent arguments they pass on.
    myDelegate.j((tB) GraphBase.unwrap(_viewMode, ViewMode.class),_mouseEvent,_mouseEvent1);
  }

  public void _setChild(final ViewMode _viewMode, final MouseEvent _mouseEvent, final MouseEvent _mouseEvent1, final MouseEvent _mouseEvent2) {
    myDelegate.j((tB) GraphBase.unwrap(_viewMode, ViewMode.class),_mouseEvent,_mouseEvent1,_mouseEvent2);
  }

  public void _deactivateChild(final ViewMode _viewMode) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setParent(final ViewMode _viewMode) {
    // The parent is unwrapped on the way in, and _getParent wraps the delegate's value on the way
    // out. Callers therefore see public ViewMode objects on both sides.
    myDelegate.N((tB) GraphBase.unwrap(_viewMode, ViewMode.class));
  }

  public double _getGridX(final double _v) {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _getGridY(final double _v) {
    throw new IllegalStateException("Must not be invoked");
  }

  public Graph2D _getGraph2D() {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _translateX(final int _i) {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _translateY(final int _i) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getHitInfo(final MouseEvent _mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getHitInfo(final double _v, final double _v1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getLastHitInfo() {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setLastHitInfo(final HitInfo _hitInfo) {
    // The hit info is unwrapped and stored in the delegate. _getLastHitInfo throws, so a value set
    // here cannot be read back through this peer.
    myDelegate.j((bp) GraphBase.unwrap(_hitInfo, HitInfo.class));
  }

  public boolean _isModifierPressed(final MouseEvent _mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  public ViewMode _getParent() {
    // The delegate's parent and child are wrapped into the public ViewMode type before being
    // returned, which mirrors the unwrap done by _setParent and _setChild.
    return (ViewMode) GraphBase.wrap(myDelegate.N_4(), ViewMode.class);
  }

  public ViewMode _getChild() {
    return (ViewMode) GraphBase.wrap(myDelegate.j_4(), ViewMode.class);
  }

  /**
   * This peer never creates a magnifier view. Any call to it fails with IllegalStateException.
   */
  public Graph2DView _createMagnifierView() {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setMagnifierZoomFactor(final double _v) {
    // The zoom factor and radius are forwarded with no range check here, so a zero or negative
    // value reaches the delegate unchanged.
    myDelegate.setMagnifierZoomFactor(_v);
  }

  public double _getMagnifierZoomFactor() {
    return myDelegate.getMagnifierZoomFactor();
  }

  public void _setMagnifierRadius(final int _i) {
    myDelegate.setMagnifierRadius(_i);
  }

  public int _getMagnifierRadius() {
    return myDelegate.getMagnifierRadius();
  }

  public void _mouseWheelMoved(final MouseWheelEvent _mouseWheelEvent) {
    // Wheel events are forwarded whatever the mouse-wheel flag says. The flag is held in the
    // delegate and only read or written through the two methods at the end.
    myDelegate.mouseWheelMoved(_mouseWheelEvent);
  }

  public int _calcRadius(final int _i, final int _i1) {
    // Both calculation helpers throw, so radius and zoom values cannot be computed through this
    // peer.
    throw new IllegalStateException("Must not be invoked");
  }

  public double _calcZoom(final double _v, final int _i) {
    throw new IllegalStateException("Must not be invoked");
  }

  public boolean _isMouseWheelEnabled() {
    // Reads and writes go to the delegate's named accessors, with no caching in this adapter.
    return myDelegate.isMouseWheelEnabled();
  }

  public void _setMouseWheelEnabled(final boolean _b) {
    myDelegate.setMouseWheelEnabled(_b);
  }
}

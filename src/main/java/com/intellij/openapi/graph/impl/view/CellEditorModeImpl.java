/*
 * Serves as the peer that a CellEditorMode forwards its work to, passing each call on to a mode
 * object of type tR. Mouse handlers, listener registration, activation and cell-editing calls go
 * straight through, and graph objects cross in both directions via GraphBase.unwrap and
 * GraphBase.wrap. A separate group of methods throws IllegalStateException instead, so anything
 * routed to them fails at once. The delegate is set in the constructor and no method reassigns it.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.CellEditorMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodeCellEditor;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.bp;
import j.Z.jN;
import j.Z.qP;
import j.Z.r_;
import j.Z.tB;
import j.Z.tR;
import j.t.w;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;

import javax.swing.JComponent;

public class CellEditorModeImpl implements CellEditorMode.CellEditorModePeer {
  /**
   * Receives every supported call. It is not final, but nothing here reassigns it, so it stays the
   * instance given to the constructor.
   */
  private tR myDelegate;

  /**
   * The reference is stored as is; a null argument only shows up as a NullPointerException on the
   * first forwarded call.
   */
  public CellEditorModeImpl(tR _peer) {
    myDelegate = _peer;
  }

  /**
   * Coordinate-based mouse handlers like this one pass the two doubles unchanged to the delegate's
   * method of the same name. No conversion between view and world coordinates happens in this
   * class.
   */
  public void _mousePressedLeft(double v, double v1) {
    myDelegate.mousePressedLeft(v, v1);
  }

  public void _cancelEditing() {
    myDelegate.cancelEditing();
  }

  public void _mouseShiftPressedLeft(double v, double v1) {
    myDelegate.mouseShiftPressedLeft(v, v1);
  }

  public void _mouseDraggedLeft(double v, double v1) {
    myDelegate.mouseDraggedLeft(v, v1);
  }

  public void _mouseReleasedLeft(double v, double v1) {
    myDelegate.mouseReleasedLeft(v, v1);
  }

  public void _mouseShiftReleasedLeft(double v, double v1) {
    myDelegate.mouseShiftReleasedLeft(v, v1);
  }

  public void _mouseReleasedRight(double v, double v1) {
    myDelegate.mouseReleasedRight(v, v1);
  }

  /**
   * Both add overloads forward to the delegate's N overloads and both remove overloads to its j
   * overloads. Where the overload takes a property name, it is passed first, before the listener.
   */
  public void _addPropertyChangeListener(PropertyChangeListener listener) {
    myDelegate.N(listener);
  }

  public void _addPropertyChangeListener(String s, PropertyChangeListener listener) {
    myDelegate.N(s, listener);
  }

  public void _removePropertyChangeListener(PropertyChangeListener listener) {
    myDelegate.j(listener);
  }

  public void _removePropertyChangeListener(String s, PropertyChangeListener listener) {
    myDelegate.j(s, listener);
  }

  /**
   * Editing state, activity, grid mode and focus grabbing are read from the delegate on each call
   * rather than cached here, so they reflect its current state.
   */
  public boolean _isEditing() {
    return myDelegate.j();
  }

  public void _activate(boolean b) {
    myDelegate.activate(b);
  }

  public boolean _isActive() {
    return myDelegate.q();
  }

  public void _setGridMode(boolean b) {
    myDelegate.j(b);
  }

  public boolean _isGridMode() {
    return myDelegate.h();
  }

  public void _setGrabFocusEnabled(boolean b) {
    myDelegate.t(b);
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
   * Raw MouseEvent handlers hand the event object itself to the delegate without inspecting or
   * copying it.
   */
  public void _mousePressed(MouseEvent event) {
    myDelegate.mousePressed(event);
  }

  public void _mouseReleased(MouseEvent event) {
    myDelegate.mouseReleased(event);
  }

  public void _mouseClicked(MouseEvent event) {
    myDelegate.mouseClicked(event);
  }

  public void _mouseDragged(MouseEvent event) {
    myDelegate.mouseDragged(event);
  }

  public void _mouseMoved(MouseEvent event) {
    myDelegate.mouseMoved(event);
  }

  public void _mouseEntered(MouseEvent event) {
    myDelegate.mouseEntered(event);
  }

  public void _mouseExited(MouseEvent event) {
    myDelegate.mouseExited(event);
  }

  public void _setName(String s) {
    myDelegate.j(s);
  }

  public String _getName() {
    return myDelegate.j_7();
  }

  public void _mouseShiftPressedRight(double v, double v1) {
    myDelegate.mouseShiftPressedRight(v, v1);
  }

  public void _mouseShiftPressedMiddle(double v, double v1) {
    myDelegate.mouseShiftPressedMiddle(v, v1);
  }

  public void _mousePressedMiddle(double v, double v1) {
    myDelegate.mousePressedMiddle(v, v1);
  }

  public void _mousePressedRight(double v, double v1) {
    myDelegate.mousePressedRight(v, v1);
  }

  public void _mouseReleased(double v, double v1) {
    myDelegate.mouseReleased(v, v1);
  }

  public void _mouseShiftReleasedRight(double v, double v1) {
    myDelegate.mouseShiftReleasedRight(v, v1);
  }

  public void _mouseReleasedMiddle(double v, double v1) {
    myDelegate.mouseReleasedMiddle(v, v1);
  }

  public void _mouseShiftReleasedMiddle(double v, double v1) {
    myDelegate.mouseShiftReleasedMiddle(v, v1);
  }

  public void _mouseDraggedMiddle(double v, double v1) {
    myDelegate.mouseDraggedMiddle(v, v1);
  }

  public void _mouseDraggedRight(double v, double v1) {
    myDelegate.mouseDraggedRight(v, v1);
  }

  public void _mouseClicked(double v, double v1) {
    myDelegate.mouseClicked(v, v1);
  }

  public void _mouseMoved(double v, double v1) {
    myDelegate.mouseMoved(v, v1);
  }

  /**
   * The modifier mask is an int passed in both directions without change.
   */
  public int _getModifierMask() {
    return myDelegate.j_10();
  }

  public void _setModifierMask(int i) {
    myDelegate.j_11(i);
  }

  /**
   * The last-event getters return the MouseEvent objects the delegate holds directly; no copies
   * are made here.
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

  /**
   * These three overloads throw instead of firing, so property change notifications cannot be
   * triggered through this peer. Listeners registered above still receive whatever the delegate
   * fires on its own.
   */
  public void _firePropertyChange(String _s, Object _o, Object _o1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _firePropertyChange(String _s, boolean _b, boolean _b1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _firePropertyChange(String _s, int _i, int _i1) {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * Editing state can be read through _isEditing, but setting it here throws.
   */
  public void _setEditing(boolean _b) {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * The view is unwrapped with Graph2DView.class as the target, and the result is cast to jN
   * before reaching the delegate. The cast throws ClassCastException if unwrap yields any other
   * type.
   */
  public void _setActiveView(Graph2DView _graph2DView) {
    myDelegate.setActiveView((jN) GraphBase.unwrap(_graph2DView, Graph2DView.class));
  }

  /**
   * Both _setChild overloads unwrap the child mode and cast it to tB. The second overload forwards
   * its extra MouseEvent as a further argument, keeping the same order.
   */
  public void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1) {
    myDelegate.j((tB) GraphBase.unwrap(_viewMode, ViewMode.class), _mouseEvent, _mouseEvent1);
  }

  public void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2) {
    myDelegate.j((tB) GraphBase.unwrap(_viewMode, ViewMode.class), _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  /**
   * Child handling is one-sided: a child can be set through _setChild and read through _getChild,
   * but deactivating one here throws.
   */
  public void _deactivateChild(ViewMode _viewMode) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _setParent(ViewMode _viewMode) {
    myDelegate.N((tB) GraphBase.unwrap(_viewMode, ViewMode.class));
  }

  /**
   * Grid snapping, coordinate translation, graph access, hit lookup and modifier checks are not
   * available through this peer, and each of those calls throws IllegalStateException.
   */
  public double _getGridX(double _v) {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _getGridY(double _v) {
    throw new IllegalStateException("Must not be invoked");
  }

  public Graph2D _getGraph2D() {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _translateX(int _i) {
    throw new IllegalStateException("Must not be invoked");
  }

  public double _translateY(int _i) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getHitInfo(MouseEvent _mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getHitInfo(double _v, double _v1) {
    throw new IllegalStateException("Must not be invoked");
  }

  public HitInfo _getLastHitInfo() {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * Of the hit info calls, only storing is supported. The argument is unwrapped and cast to bp,
   * while the getters above throw.
   */
  public void _setLastHitInfo(HitInfo _hitInfo) {
    myDelegate.j((bp) GraphBase.unwrap(_hitInfo, HitInfo.class));
  }

  public boolean _isModifierPressed(MouseEvent _mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * Parent and child come from the delegate and are wrapped back to ViewMode, the reverse of the
   * unwrapping in _setParent and _setChild.
   */
  public ViewMode _getParent() {
    return (ViewMode) GraphBase.wrap(myDelegate.N_4(), ViewMode.class);
  }

  public ViewMode _getChild() {
    return (ViewMode) GraphBase.wrap(myDelegate.j_4(), ViewMode.class);
  }

  /**
   * Node-level calls unwrap the public Node to w before forwarding. The EventObject and user
   * objects pass through unconverted.
   */
  public boolean _editNode(Node _node, EventObject _eventObject) {
    return myDelegate.editNode((w) GraphBase.unwrap(_node, w.class), _eventObject);
  }

  public boolean _isNodeEditable(Node _node) {
    return myDelegate.isNodeEditable((w) GraphBase.unwrap(_node, w.class));
  }

  public Object _getUserObject(Node _node) {
    return myDelegate.getUserObject((w) GraphBase.unwrap(_node, w.class));
  }

  public void _setUserObject(Node _node, Object _o) {
    myDelegate.setUserObject((w) GraphBase.unwrap(_node, w.class), _o);
  }

  /**
   * Whether a mouse event should start editing cannot be asked through this peer; the call throws.
   */
  public boolean _shouldStartCellEditing(MouseEvent _mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * The editor the delegate returns for the node is wrapped as a NodeCellEditor, so callers get
   * the public type.
   */
  public NodeCellEditor _getNodeCellEditor(Node _node) {
    return (NodeCellEditor) GraphBase.wrap(myDelegate.getNodeCellEditor((w) GraphBase.unwrap(_node, w.class)), NodeCellEditor.class);
  }

  public boolean _isCellEditing() {
    return myDelegate.isCellEditing();
  }

  /**
   * Starting an edit needs both arguments converted: the realizer to qP and the editor to r_.
   */
  public void _startCellEditing(NodeRealizer _nodeRealizer, NodeCellEditor _nodeCellEditor) {
    myDelegate.startCellEditing((qP) GraphBase.unwrap(_nodeRealizer, qP.class), (r_) GraphBase.unwrap(_nodeCellEditor, r_.class));
  }

  public NodeCellEditor _getEditor() {
    return (NodeCellEditor) GraphBase.wrap(myDelegate.getEditor(), NodeCellEditor.class);
  }

  public Node _getEditingNode() {
    return (Node) GraphBase.wrap(myDelegate.getEditingNode(), Node.class);
  }

  /**
   * Cancelling and stopping go to the delegate, and stop returns the delegate's boolean unchanged.
   * By contrast, _cellEditingCanceled and _cellEditingStopped below throw.
   */
  public void _cancelCellEditing() {
    myDelegate.cancelCellEditing();
  }

  public boolean _stopCellEditing() {
    return myDelegate.stopCellEditing();
  }

  public void _cellEditingCanceled() {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _cellEditingStopped() {
    throw new IllegalStateException("Must not be invoked");
  }

  /**
   * Installing and removing the editor component are likewise not supported through this peer and
   * throw IllegalStateException.
   */
  public void _installEditor(JComponent _jComponent, NodeRealizer _nodeRealizer) {
    throw new IllegalStateException("Must not be invoked");
  }

  public void _removeEditor() {
    throw new IllegalStateException("Must not be invoked");
  }
}

/*
 * Adapts a selection-box view mode to the peer interface by forwarding calls to a
 * SelectionBoxModeHandle held from construction. Plain-valued calls (mouse coordinates,
 * MouseEvents, flags, names, listeners, the modifier mask) pass straight through. Arguments of
 * view-layer types such as Graph2DView, ViewMode and HitInfo are first unwrapped through
 * GraphBase.unwrap into their handle types, and the handle's parent and child modes are wrapped
 * back through GraphBase.wrap on the way out. A large group of methods, among them property-change
 * firing, grid snapping, coordinate translation, hit testing and the per-element selection
 * helpers, do not forward and throw IllegalStateException whenever called.
 */
package com.intellij.openapi.graph.impl.view;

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

import graph.view.HitInfoHandle;
import graph.view.Graph2DViewHandle;
import graph.view.ViewModeHandle;
import graph.view.SelectionBoxModeHandle;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;

public class SelectionBoxModeImpl implements SelectionBoxMode.SelectionBoxModePeer {
  /**
   * Target of every forwarding call; set once by the constructor and not reassigned afterwards. No
   * null check is made, so a null handle surfaces as a NullPointerException only when the first
   * forwarded method runs.
   */
  private SelectionBoxModeHandle myDelegate;

  /**
   * The handle is stored as given, so settings changed directly on the handle are visible through
   * this wrapper's getters, which read from the same object.
   */
  public SelectionBoxModeImpl(SelectionBoxModeHandle delegate) {
    this.myDelegate = delegate;
  }

  @Override
  public void _mousePressedLeft(double d, double d1) {
    // The two coordinates are passed unchanged and in the same order; no conversion or snapping
    // happens here. For example a press at (12.5, 40.0) reaches the handle as exactly (12.5,
    // 40.0), and the other coordinate-based mouse methods below behave the same way.
    myDelegate.mousePressedLeft(d, d1);
  }

  @Override
  public void _cancelEditing() {
    // Editing state can be queried and cancelled through this peer but not set, because
    // _setEditing below throws.
    myDelegate.cancelEditing();
  }

  @Override
  public void _mouseShiftPressedLeft(double d, double d1) {
    myDelegate.mouseShiftPressedLeft(d, d1);
  }

  @Override
  public void _mouseDraggedLeft(double d, double d1) {
    myDelegate.mouseDraggedLeft(d, d1);
  }

  @Override
  public void _mouseReleasedLeft(double d, double d1) {
    myDelegate.mouseReleasedLeft(d, d1);
  }

  @Override
  public void _mouseShiftReleasedLeft(double d, double d1) {
    myDelegate.mouseShiftReleasedLeft(d, d1);
  }

  @Override
  public void _mouseReleasedRight(double d, double d1) {
    myDelegate.mouseReleasedRight(d, d1);
  }

  @Override
  public void _addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    // Listeners are registered on the handle itself, so events the handle fires reach them; the
    // _firePropertyChange overloads in this class throw and cannot be used to notify them.
    myDelegate.addPropertyChangeListener(propertyChangeListener);
  }

  @Override
  public void _addPropertyChangeListener(String string, PropertyChangeListener propertyChangeListener) {
    // Same registration scoped to one property name; the name string is passed through without
    // checking.
    myDelegate.addPropertyChangeListener(string, propertyChangeListener);
  }

  @Override
  public void _removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    myDelegate.removePropertyChangeListener(propertyChangeListener);
  }

  @Override
  public void _removePropertyChangeListener(String string, PropertyChangeListener propertyChangeListener) {
    myDelegate.removePropertyChangeListener(string, propertyChangeListener);
  }

  @Override
  public boolean _isEditing() {
    return myDelegate.isEditing();
  }

  @Override
  public void _activate(boolean b) {
    myDelegate.activate(b);
  }

  @Override
  public boolean _isActive() {
    return myDelegate.isActive();
  }

  @Override
  public void _setGridMode(boolean b) {
    // The grid flag is forwarded, yet _getGridX and _getGridY below throw, so snapped coordinates
    // cannot be obtained through this peer.
    myDelegate.setGridMode(b);
  }

  @Override
  public boolean _isGridMode() {
    return myDelegate.isGridMode();
  }

  @Override
  public void _setGrabFocusEnabled(boolean b) {
    myDelegate.setGrabFocusEnabled(b);
  }

  @Override
  public boolean _isGrabFocusEnabled() {
    return myDelegate.isGrabFocusEnabled();
  }

  @Override
  public void _init() {
    myDelegate.init();
  }

  @Override
  public void _reactivateParent() {
    myDelegate.reactivateParent();
  }

  @Override
  public void _mousePressed(MouseEvent mouseEvent) {
    // The AWT MouseEvent object is handed to the handle's matching overload; this class does not
    // inspect or record it.
    myDelegate.mousePressed(mouseEvent);
  }

  @Override
  public void _mouseReleased(MouseEvent mouseEvent) {
    myDelegate.mouseReleased(mouseEvent);
  }

  @Override
  public void _mouseClicked(MouseEvent mouseEvent) {
    myDelegate.mouseClicked(mouseEvent);
  }

  @Override
  public void _mouseDragged(MouseEvent mouseEvent) {
    myDelegate.mouseDragged(mouseEvent);
  }

  @Override
  public void _mouseMoved(MouseEvent mouseEvent) {
    myDelegate.mouseMoved(mouseEvent);
  }

  @Override
  public void _mouseEntered(MouseEvent mouseEvent) {
    myDelegate.mouseEntered(mouseEvent);
  }

  @Override
  public void _mouseExited(MouseEvent mouseEvent) {
    myDelegate.mouseExited(mouseEvent);
  }

  @Override
  public void _setName(String string) {
    myDelegate.setName(string);
  }

  @Override
  public String _getName() {
    return myDelegate.getName();
  }

  @Override
  public void _mouseShiftPressedRight(double d, double d1) {
    myDelegate.mouseShiftPressedRight(d, d1);
  }

  @Override
  public void _mouseShiftPressedMiddle(double d, double d1) {
    myDelegate.mouseShiftPressedMiddle(d, d1);
  }

  @Override
  public void _mousePressedMiddle(double d, double d1) {
    myDelegate.mousePressedMiddle(d, d1);
  }

  @Override
  public void _mousePressedRight(double d, double d1) {
    myDelegate.mousePressedRight(d, d1);
  }

  @Override
  public void _mouseReleased(double d, double d1) {
    // _mouseReleased has two overloads, one taking a MouseEvent and this one taking coordinates;
    // each goes to the handle overload with the same parameter types.
    myDelegate.mouseReleased(d, d1);
  }

  @Override
  public void _mouseShiftReleasedRight(double d, double d1) {
    myDelegate.mouseShiftReleasedRight(d, d1);
  }

  @Override
  public void _mouseReleasedMiddle(double d, double d1) {
    myDelegate.mouseReleasedMiddle(d, d1);
  }

  @Override
  public void _mouseShiftReleasedMiddle(double d, double d1) {
    myDelegate.mouseShiftReleasedMiddle(d, d1);
  }

  @Override
  public void _mouseDraggedMiddle(double d, double d1) {
    myDelegate.mouseDraggedMiddle(d, d1);
  }

  @Override
  public void _mouseDraggedRight(double d, double d1) {
    myDelegate.mouseDraggedRight(d, d1);
  }

  @Override
  public void _mouseClicked(double d, double d1) {
    myDelegate.mouseClicked(d, d1);
  }

  @Override
  public void _mouseMoved(double d, double d1) {
    myDelegate.mouseMoved(d, d1);
  }

  @Override
  public int _getModifierMask() {
    // The mask is an int passed and returned as is; _isModifierPressed below throws, so testing an
    // event against the mask is not available through this peer.
    return myDelegate.getModifierMask();
  }

  @Override
  public void _setModifierMask(int i) {
    myDelegate.setModifierMask(i);
  }

  @Override
  public MouseEvent _getLastPressEvent() {
    // The five last-event getters read recorded events from the handle; this class keeps no event
    // history of its own.
    return myDelegate.getLastPressEvent();
  }

  @Override
  public MouseEvent _getLastDragEvent() {
    return myDelegate.getLastDragEvent();
  }

  @Override
  public MouseEvent _getLastMoveEvent() {
    return myDelegate.getLastMoveEvent();
  }

  @Override
  public MouseEvent _getLastReleaseEvent() {
    return myDelegate.getLastReleaseEvent();
  }

  @Override
  public MouseEvent _getLastClickEvent() {
    return myDelegate.getLastClickEvent();
  }

  @Override
  public void _firePropertyChange(String string, Object object, Object object1) {
    // Throws unconditionally, as do the other two _firePropertyChange overloads, regardless of the
    // property name or values given.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _firePropertyChange(String string, boolean b, boolean b1) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _firePropertyChange(String string, int i, int i1) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setEditing(boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setActiveView(Graph2DView graph2DView) {
    // GraphBase.unwrap turns the view into its handle form and the result is cast to
    // Graph2DViewHandle; if unwrap yielded another type, the cast would throw ClassCastException
    // before the handle is touched.
    myDelegate.setActiveView((Graph2DViewHandle)GraphBase.unwrap(graph2DView, Graph2DView.class));
  }

  @Override
  public void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1) {
    // Only the ViewMode is unwrapped; the two MouseEvents are passed as they are. The
    // four-argument overload below works the same way with one more event.
    myDelegate.setChild((ViewModeHandle)GraphBase.unwrap(viewMode, ViewMode.class), mouseEvent, mouseEvent1);
  }

  @Override
  public void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1, MouseEvent mouseEvent2) {
    myDelegate.setChild((ViewModeHandle)GraphBase.unwrap(viewMode, ViewMode.class), mouseEvent, mouseEvent1, mouseEvent2);
  }

  @Override
  public void _deactivateChild(ViewMode viewMode) {
    // Throws even though _setChild forwards, so a child set through this peer cannot be
    // deactivated through it.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setParent(ViewMode viewMode) {
    myDelegate.setParent((ViewModeHandle)GraphBase.unwrap(viewMode, ViewMode.class));
  }

  @Override
  public double _getGridX(double d) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public double _getGridY(double d) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public Graph2D _getGraph2D() {
    // The graph cannot be fetched through the peer; this call, like _translateX and _translateY
    // below, throws.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public double _translateX(int i) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public double _translateY(int i) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public HitInfo _getHitInfo(MouseEvent mouseEvent) {
    // Both _getHitInfo overloads and _getLastHitInfo throw, so hit testing is not reachable
    // through this class.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public HitInfo _getHitInfo(double d, double d1) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public HitInfo _getLastHitInfo() {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setLastHitInfo(HitInfo hitInfo) {
    // Forwards after unwrapping, yet _getLastHitInfo above throws, so the stored hit info can be
    // written but not read back through this class.
    myDelegate.setLastHitInfo((HitInfoHandle)GraphBase.unwrap(hitInfo, HitInfo.class));
  }

  @Override
  public boolean _isModifierPressed(MouseEvent mouseEvent) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public ViewMode _getParent() {
    // The handle's parent is wrapped back into the API ViewMode type through GraphBase.wrap and
    // cast; _getChild below does the same for the child.
    return (ViewMode)GraphBase.wrap(myDelegate.getParent(), ViewMode.class);
  }

  @Override
  public ViewMode _getChild() {
    return (ViewMode)GraphBase.wrap(myDelegate.getChild(), ViewMode.class);
  }

  @Override
  public Rectangle2D.Double _updateDoubleSelectionBox(double d, double d1) {
    // Computing the selection rectangle from a point throws here, so no box geometry is produced
    // by this class.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _selectionBoxAction(Rectangle2D.Double xdouble, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isExtendedTypeSelectionEnabled() {
    // The extended-type and mixed selection flags are the only selection-specific settings this
    // peer forwards; the type and per-element helpers further down throw.
    return myDelegate.isExtendedTypeSelectionEnabled();
  }

  @Override
  public void _setExtendedTypeSelectionEnabled(boolean b) {
    myDelegate.setExtendedTypeSelectionEnabled(b);
  }

  @Override
  public boolean _isMixedSelectionEnabled() {
    return myDelegate.isMixedSelectionEnabled();
  }

  @Override
  public void _setMixedSelectionEnabled(boolean b) {
    myDelegate.setMixedSelectionEnabled(b);
  }

  @Override
  public void _selectionBoxAction(Rectangle rectangle, boolean b) {
    // Both _selectionBoxAction overloads, this integer Rectangle one and the Rectangle2D.Double
    // one above, throw regardless of the flag.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _belongsToSelection(Node node, Rectangle2D rectangle2D) {
    // All five _belongsToSelection overloads, for Node, Edge, Bend, YLabel and NodePort, throw
    // without examining the element or rectangle.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _belongsToSelection(Edge edge, Rectangle2D rectangle2D) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _belongsToSelection(Bend bend, Rectangle2D rectangle2D) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _belongsToSelection(YLabel yLabel, Rectangle2D rectangle2D) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _belongsToSelection(NodePort nodePort, Rectangle2D rectangle2D) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public int _adjustTypes(int i) {
    // _adjustTypes and the _getSelected*Types queries throw, so no type bit mask is ever returned
    // from this class.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public int _getSelectedTypes(Graph2D graph2D) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public int _getSelectedEdgeTypes(Graph2D graph2D, Edge edge) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public int _getSelectedNodeTypes(Graph2D graph2D, Node node) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _selectTypes(Graph2D graph2D, int i, Rectangle rectangle, boolean b) {
    // The _select*Types family throws for graph-wide, per-edge and per-node variants alike.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _selectEdgeTypes(Graph2D graph2D, Edge edge, int i, Rectangle rectangle, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _selectNodeTypes(Graph2D graph2D, Node node, int i, Rectangle rectangle, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _unselectAll(Graph2D graph2D) {
    // Clearing the whole selection is not available through this peer.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setSelected(Graph2D graph2D, Node node, boolean b) {
    // All five _setSelected overloads throw, so selection state of individual elements cannot be
    // changed here.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setSelected(Graph2D graph2D, Bend bend, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setSelected(Graph2D graph2D, Edge edge, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setSelected(Graph2D graph2D, YLabel yLabel, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public void _setSelected(Graph2D graph2D, NodePort nodePort, boolean b) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isSelected(Graph2D graph2D, Bend bend) {
    // All five _isSelected overloads throw, so selection state of individual elements cannot be
    // read here either.
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isSelected(Graph2D graph2D, YLabel yLabel) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isSelected(Graph2D graph2D, Edge edge) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isSelected(Graph2D graph2D, Node node) {
    throw new IllegalStateException("Must not be invoked");
  }

  @Override
  public boolean _isSelected(Graph2D graph2D, NodePort nodePort) {
    throw new IllegalStateException("Must not be invoked");
  }
}

/*
 * Adapts a magnifier view mode to a peer-based API in two directions. Each non-underscore mouse
 * handler is redirected to the MagnifierViewMode peer, which then decides how the event is
 * handled. Each underscore-prefixed method calls the inherited implementation directly, giving the
 * peer a way back to the default behavior. Values crossing between the two type worlds are
 * converted on the way: API objects passed in are unwrapped with GraphBase.unwrap to the
 * superclass's own types, and superclass results are wrapped with GraphBase.wrap into the public
 * interfaces. The peer field is the only state; the constructor sets it, or the first routed event
 * fills it.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MagnifierViewMode;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.bp;
import j.Z.jN;
import j.Z.tB;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeListener;

/**
 * Serves both as the MagnifierViewModePeer callback target and as a PeerWrapper, so the peer can
 * call the underscore methods while other code retrieves the forwarding target through _getPeer.
 */
public class MyMagnifierViewModeImpl extends MyMagnifierViewMode implements MagnifierViewMode.MagnifierViewModePeer, PeerWrapper {

    /**
     * Target of every routed mouse call. It may be null after construction; the first routed
     * handler then copies GraphBase._currentPeer into it and keeps it, so later changes to
     * _currentPeer no longer affect this instance.
     */
    private MagnifierViewMode _peer;

    public MyMagnifierViewModeImpl(MagnifierViewMode peer) {
        // A null peer is accepted; resolving it is deferred to the first routed event instead of
        // being done here.
        _peer = peer;
    }

    @Override
    public Object _getPeer() {
        // Returns the field as it stands and does not trigger the lazy lookup, so it yields null
        // until a routed event runs when the constructor received null.
        return _peer;
    }

    @Override
    public void mouseMoved(double x, double y) {
        // This lazy lookup is repeated in each routed handler. The cast requires
        // GraphBase._currentPeer to hold a MagnifierViewMode when the first event arrives,
        // otherwise a ClassCastException is thrown; once set, the field is not read from GraphBase
        // again.
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        // Forwarding to the peer instead of super means the inherited behavior runs only if the
        // peer calls back, for example through _mouseMoved.
        _peer.mouseMoved(x, y);
    }

    @Override
    public void _mouseMoved(double x, double y) {
        // Calling super skips this class's mouseMoved override; calling this.mouseMoved here would
        // send the event back to the peer, and a peer that delegates to this method would then
        // recurse without end.
        super.mouseMoved(x, y);
    }

    @Override
    public void mouseDraggedLeft(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseDraggedLeft(x, y);
    }

    @Override
    public void _mouseDraggedLeft(double x, double y) {
        super.mouseDraggedLeft(x, y);
    }

    @Override
    public void mouseDraggedRight(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseDraggedRight(x, y);
    }

    @Override
    public void _mouseDraggedRight(double x, double y) {
        super.mouseDraggedRight(x, y);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseExited(e);
    }

    @Override
    public void _mouseExited(MouseEvent e) {
        super.mouseExited(e);
    }

    @Override
    public Graph2DView _createMagnifierView() {
        // The magnifier view built by the superclass is wrapped into the public Graph2DView
        // interface, so API callers never receive the internal view type.
        return (Graph2DView) GraphBase.wrap(super.createMagnifierView(), Graph2DView.class);
    }

    @Override
    public void _activate(boolean b) {
        super.activate(b);
    }

    @Override
    public void _setMagnifierZoomFactor(double z) {
        // Zoom factor and radius values pass through unchanged in both directions; this class does
        // no clamping or validation of its own.
        super.setMagnifierZoomFactor(z);
    }

    @Override
    public double _getMagnifierZoomFactor() {
        return super.getMagnifierZoomFactor();
    }

    @Override
    public void _setMagnifierRadius(int i) {
        super.setMagnifierRadius(i);
    }

    @Override
    public int _getMagnifierRadius() {
        return super.getMagnifierRadius();
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        // Wheel events are routed like the other handlers; the inherited wheel handling is reached
        // only through _mouseWheelMoved.
        _peer.mouseWheelMoved(e);
    }

    @Override
    public void _mouseWheelMoved(MouseWheelEvent e) {
        super.mouseWheelMoved(e);
    }

    @Override
    public int _calcRadius(int i, int i1) {
        return super.calcRadius(i, i1);
    }

    @Override
    public double _calcZoom(double v, int i) {
        return super.calcZoom(v, i);
    }

    @Override
    public boolean _isMouseWheelEnabled() {
        return super.isMouseWheelEnabled();
    }

    @Override
    public void _setMouseWheelEnabled(boolean b) {
        super.setMouseWheelEnabled(b);
    }

    @Override
    public void _addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // The listener methods map onto inherited members whose names differ from the API names, N
        // for add and j for remove. Arguments keep their order, with the property name first where
        // one is given.
        super.N(propertyChangeListener);
    }

    @Override
    public void _addPropertyChangeListener(String s, PropertyChangeListener propertyChangeListener) {
        super.N(s, propertyChangeListener);
    }

    @Override
    public void _removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        super.j(propertyChangeListener);
    }

    @Override
    public void _removePropertyChangeListener(String s, PropertyChangeListener propertyChangeListener) {
        super.j(s, propertyChangeListener);
    }

    @Override
    public void _firePropertyChange(String s, Object o, Object o1) {
        // Each overload forwards the property name, then the old value, then the new value.
        super.j(s, o, o1);
    }

    @Override
    public void _firePropertyChange(String s, boolean b, boolean b1) {
        super.j(s, b, b1);
    }

    @Override
    public void _firePropertyChange(String s, int i, int i1) {
        super.j(s, i, i1);
    }

    @Override
    public boolean _isEditing() {
        // _isEditing and _isActive read the no-argument inherited members j() and q(). Since j and
        // N are overloaded many times in the superclass, a changed mapping must keep the exact
        // parameter list to reach the intended member.
        return super.j();
    }

    @Override
    public void _setEditing(boolean b) {
        super.setEditing(b);
    }

    @Override
    public void _cancelEditing() {
        super.cancelEditing();
    }

    @Override
    public void _setActiveView(Graph2DView graph2DView) {
        // The API view is unwrapped to the superclass's view type before it is set. The cast after
        // unwrapping fails with ClassCastException if the result is of another type.
        super.setActiveView((jN) GraphBase.unwrap(graph2DView, jN.class));
    }

    @Override
    public boolean _isActive() {
        return super.q();
    }

    @Override
    public void _setGridMode(boolean b) {
        super.j(b);
    }

    @Override
    public boolean _isGridMode() {
        return super.h();
    }

    @Override
    public void _setGrabFocusEnabled(boolean b) {
        super.t(b);
    }

    @Override
    public boolean _isGrabFocusEnabled() {
        return super.N();
    }

    @Override
    public void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1) {
        // Both _setChild overloads and _deactivateChild unwrap the ViewMode argument to the
        // superclass's mode type. The mouse events are plain AWT objects and pass through
        // unconverted.
        super.j((tB) GraphBase.unwrap(viewMode, tB.class), mouseEvent, mouseEvent1);
    }

    @Override
    public void _setChild(ViewMode viewMode, MouseEvent mouseEvent, MouseEvent mouseEvent1, MouseEvent mouseEvent2) {
        super.j((tB) GraphBase.unwrap(viewMode, tB.class), mouseEvent, mouseEvent1, mouseEvent2);
    }

    @Override
    public void _deactivateChild(ViewMode viewMode) {
        super.j((tB) GraphBase.unwrap(viewMode, tB.class));
    }

    @Override
    public void _init() {
        super.init();
    }

    @Override
    public void _reactivateParent() {
        super.reactivateParent();
    }

    @Override
    public void _setParent(ViewMode viewMode) {
        // Parent handling converts in both directions: the parent is stored in the superclass's
        // mode type and is presented as a ViewMode again only when _getParent wraps it.
        super.N((tB) GraphBase.unwrap(viewMode, tB.class));
    }

    @Override
    public ViewMode _getParent() {
        return (ViewMode) GraphBase.wrap(super.N_4(), ViewMode.class);
    }

    @Override
    public ViewMode _getChild() {
        return (ViewMode) GraphBase.wrap(super.j_4(), ViewMode.class);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        // The raw AWT event goes to the peer unchanged, as the coordinate handlers do; the
        // inherited processing of it runs only through _mousePressed.
        _peer.mousePressed(e);
    }

    @Override
    public void _mousePressed(MouseEvent e) {
        super.mousePressed(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseReleased(e);
    }

    @Override
    public void _mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseClicked(e);
    }

    @Override
    public void _mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseDragged(e);
    }

    @Override
    public void _mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseMoved(e);
    }

    @Override
    public void _mouseMoved(MouseEvent e) {
        super.mouseMoved(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseEntered(e);
    }

    @Override
    public void _mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
    }

    @Override
    public double _getGridX(double v) {
        // The inherited members are paired crosswise: grid X uses j(double) and grid Y uses
        // N(double), while translate X uses N(int) and translate Y uses j(int). Keep these
        // pairings when editing.
        return super.j(v);
    }

    @Override
    public double _getGridY(double v) {
        return super.N(v);
    }

    @Override
    public Graph2D _getGraph2D() {
        return (Graph2D) GraphBase.wrap(super.j_6(), Graph2D.class);
    }

    @Override
    public double _translateX(int i) {
        return super.N(i);
    }

    @Override
    public double _translateY(int i) {
        return super.j(i);
    }

    @Override
    public void _setName(String s) {
        super.j(s);
    }

    @Override
    public String _getName() {
        return super.j_7();
    }

    @Override
    public HitInfo _getHitInfo(MouseEvent e) {
        // Hit-test results are wrapped into HitInfo for the API side, and _setLastHitInfo unwraps
        // in the opposite direction, so the superclass only receives its own hit type.
        return (HitInfo) GraphBase.wrap(super.j(e), HitInfo.class);
    }

    @Override
    public HitInfo _getHitInfo(double x, double y) {
        return (HitInfo) GraphBase.wrap(super.j(x, y), HitInfo.class);
    }

    @Override
    public HitInfo _getLastHitInfo() {
        return (HitInfo) GraphBase.wrap(super.j_8(), HitInfo.class);
    }

    @Override
    public void _setLastHitInfo(HitInfo hitInfo) {
        super.j((bp) GraphBase.unwrap(hitInfo, bp.class));
    }

    @Override
    public void mousePressedLeft(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        // The button- and shift-specific coordinate handlers below all use the same pattern: lazy
        // peer lookup, then forwarding with x and y unchanged. Their underscore twins reach the
        // inherited versions.
        _peer.mousePressedLeft(x, y);
    }

    @Override
    public void _mousePressedLeft(double x, double y) {
        super.mousePressedLeft(x, y);
    }

    @Override
    public void mouseShiftPressedLeft(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftPressedLeft(x, y);
    }

    @Override
    public void _mouseShiftPressedLeft(double x, double y) {
        super.mouseShiftPressedLeft(x, y);
    }

    @Override
    public void mouseShiftPressedRight(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftPressedRight(x, y);
    }

    @Override
    public void _mouseShiftPressedRight(double x, double y) {
        super.mouseShiftPressedRight(x, y);
    }

    @Override
    public void mouseShiftPressedMiddle(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftPressedMiddle(x, y);
    }

    @Override
    public void _mouseShiftPressedMiddle(double x, double y) {
        super.mouseShiftPressedMiddle(x, y);
    }

    @Override
    public void mousePressedMiddle(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mousePressedMiddle(x, y);
    }

    @Override
    public void _mousePressedMiddle(double x, double y) {
        super.mousePressedMiddle(x, y);
    }

    @Override
    public void mousePressedRight(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mousePressedRight(x, y);
    }

    @Override
    public void _mousePressedRight(double x, double y) {
        super.mousePressedRight(x, y);
    }

    @Override
    public void mouseReleased(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseReleased(x, y);
    }

    @Override
    public void _mouseReleased(double x, double y) {
        super.mouseReleased(x, y);
    }

    @Override
    public void mouseReleasedLeft(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseReleasedLeft(x, y);
    }

    @Override
    public void _mouseReleasedLeft(double x, double y) {
        super.mouseReleasedLeft(x, y);
    }

    @Override
    public void mouseShiftReleasedLeft(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftReleasedLeft(x, y);
    }

    @Override
    public void _mouseShiftReleasedLeft(double x, double y) {
        super.mouseShiftReleasedLeft(x, y);
    }

    @Override
    public void mouseShiftReleasedRight(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftReleasedRight(x, y);
    }

    @Override
    public void _mouseShiftReleasedRight(double x, double y) {
        super.mouseShiftReleasedRight(x, y);
    }

    @Override
    public void mouseReleasedMiddle(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseReleasedMiddle(x, y);
    }

    @Override
    public void _mouseReleasedMiddle(double x, double y) {
        super.mouseReleasedMiddle(x, y);
    }

    @Override
    public void mouseShiftReleasedMiddle(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseShiftReleasedMiddle(x, y);
    }

    @Override
    public void _mouseShiftReleasedMiddle(double x, double y) {
        super.mouseShiftReleasedMiddle(x, y);
    }

    @Override
    public void mouseReleasedRight(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseReleasedRight(x, y);
    }

    @Override
    public void _mouseReleasedRight(double x, double y) {
        super.mouseReleasedRight(x, y);
    }

    @Override
    public void mouseDraggedMiddle(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseDraggedMiddle(x, y);
    }

    @Override
    public void _mouseDraggedMiddle(double x, double y) {
        super.mouseDraggedMiddle(x, y);
    }

    @Override
    public void mouseClicked(double x, double y) {
        if (_peer == null) _peer = (MagnifierViewMode) GraphBase._currentPeer;
        _peer.mouseClicked(x, y);
    }

    @Override
    public void _mouseClicked(double x, double y) {
        super.mouseClicked(x, y);
    }

    @Override
    public boolean _isModifierPressed(MouseEvent e) {
        // Modifier queries hand the event or mask straight to inherited members; no mask bits are
        // read or changed here.
        return super.j_9(e);
    }

    @Override
    public int _getModifierMask() {
        return super.j_10();
    }

    @Override
    public void _setModifierMask(int i) {
        super.j_11(i);
    }

    @Override
    public MouseEvent _getLastPressEvent() {
        // The last-event getters return the inherited MouseEvent references as they are, with no
        // wrapping, because MouseEvent is an AWT type that both sides share.
        return super.h_3();
    }

    @Override
    public MouseEvent _getLastDragEvent() {
        return super.N_5();
    }

    @Override
    public MouseEvent _getLastMoveEvent() {
        return super.j_12();
    }

    @Override
    public MouseEvent _getLastReleaseEvent() {
        return super.q_3();
    }

    @Override
    public MouseEvent _getLastClickEvent() {
        return super.t_3();
    }
}

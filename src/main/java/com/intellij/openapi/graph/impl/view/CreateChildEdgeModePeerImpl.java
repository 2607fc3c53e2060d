/*
 * Adapts an inherited edge-creation view mode to the public CreateChildEdgeMode API by mediating
 * calls in both directions. Overridable callbacks that the superclass declares, such as the mouse
 * handlers, acceptSourceNode, acceptBend and edgeCreated, are redirected to the
 * CreateChildEdgeMode held in _peer. Internal node and edge arguments are wrapped through
 * GraphBase.wrap first. The underscore-prefixed methods go the other way: they unwrap public-API
 * arguments with GraphBase.unwrap and invoke the superclass implementation directly, bypassing
 * _peer. Each redirecting method fills a null _peer from GraphBase._currentPeer before use, so the
 * peer can be bound after construction.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.CreateChildEdgeMode;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ViewMode;

import j.Z.B7;
import j.Z.bp;
import j.Z.jN;
import j.Z.qP;
import j.Z.tB;
import j.Z.tN;
import j.t.c;
import j.t.w;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

public class CreateChildEdgeModePeerImpl extends tN implements CreateChildEdgeMode.CreateChildEdgeModePeer, PeerWrapper {
    /**
     * Receives every redirected callback. It is null if null was passed to a constructor, and is
     * then filled from GraphBase._currentPeer on the first callback and kept from then on.
     */
    private CreateChildEdgeMode _peer;

    /**
     * Returns the field as it stands, without the lazy fill the callbacks perform, so it can still
     * be null before any callback has run.
     */
    public Object _getPeer() {
        return _peer;
    }

    /**
     * Hands the handle to the superclass constructor. The single-argument form below relies on the
     * superclass no-argument constructor instead.
     */
    public CreateChildEdgeModePeerImpl(CreateChildEdgeMode _peer, B7 handle) {
        super(handle);
        this._peer = _peer;
    }


    public CreateChildEdgeModePeerImpl(CreateChildEdgeMode _peer) {
        this._peer = _peer;
    }

    /**
     * Exposes the inherited init under an underscore name so the public-API side can reach it.
     */
    public void _init() {
        super.init();
    }

    public void _allowBendCreation(boolean allow) {
        super.h(allow);
    }

    public boolean _doAllowBendCreation() {
        return super.b();
    }

    /**
     * Lazy binding: when _peer is null, the current GraphBase peer is cast to CreateChildEdgeMode.
     * The cast throws ClassCastException if that peer has another type, and the next line throws
     * NullPointerException if both are null. The same guard precedes every redirecting callback in
     * this class.
     */
    public void mousePressedLeft(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mousePressedLeft(x, y);
    }

    /**
     * Calls the superclass handler without consulting _peer. If the peer called mousePressedLeft
     * instead, the call would come straight back to the peer. Every underscore handler below
     * follows the same rule.
     */
    public void _mousePressedLeft(double x, double y) {
        super.mousePressedLeft(x, y);
    }

    public void mouseShiftPressedLeft(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftPressedLeft(x, y);
    }

    public void _mouseShiftPressedLeft(double x, double y) {
        super.mouseShiftPressedLeft(x, y);
    }

    /**
     * Superclass results are converted to public-API types with GraphBase.wrap. The realizer
     * accessors down to _getDummySourceNodeRealizer all follow this pattern.
     */
    public NodeRealizer _createChildNodeRealizer() {
        return (NodeRealizer) GraphBase.wrap(super.t(), NodeRealizer.class);
    }

    public EdgeRealizer _createDummyEdgeRealizer() {
        return (EdgeRealizer) GraphBase.wrap(super.j_13(), EdgeRealizer.class);
    }

    public EdgeRealizer _getDummyEdgeRealizer() {
        return (EdgeRealizer) GraphBase.wrap(super.N_6(), EdgeRealizer.class);
    }

    public NodeRealizer _createDummySourceNodeRealizer(NodeRealizer sourceRealizer) {
        // Converts in both directions: the public source realizer is unwrapped to the type the
        // superclass expects, and the realizer it returns is wrapped back.
        return (NodeRealizer) GraphBase.wrap(super.j((qP) GraphBase.unwrap(sourceRealizer, qP.class)), NodeRealizer.class);
    }

    public NodeRealizer _createDummyTargetNodeRealizer(double x, double y) {
        return (NodeRealizer) GraphBase.wrap(super.j_14(x, y), NodeRealizer.class);
    }

    public NodeRealizer _getDummyTargetNodeRealizer() {
        return (NodeRealizer) GraphBase.wrap(super.j_15(), NodeRealizer.class);
    }

    public NodeRealizer _getDummySourceNodeRealizer() {
        return (NodeRealizer) GraphBase.wrap(super.N_7(), NodeRealizer.class);
    }

    public void mouseReleasedRight(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseReleasedRight(x, y);
    }

    public void _mouseReleasedRight(double x, double y) {
        super.mouseReleasedRight(x, y);
    }

    public void mouseShiftReleasedLeft(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftReleasedLeft(x, y);
    }

    public void _mouseShiftReleasedLeft(double x, double y) {
        super.mouseShiftReleasedLeft(x, y);
    }

    public void mouseReleasedLeft(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseReleasedLeft(x, y);
    }

    public void _mouseReleasedLeft(double x, double y) {
        super.mouseReleasedLeft(x, y);
    }

    /**
     * Wraps the internal node as a public Node before asking the peer. The peer's boolean goes
     * back to the superclass caller unchanged, so the peer alone decides whether the bend is
     * accepted.
     */
    public boolean acceptBend(w node, double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        return _peer.acceptBend((Node) GraphBase.wrap(node, Node.class), x, y);
    }

    /**
     * The reverse path: unwraps the public Node and applies the superclass acceptance test.
     */
    public boolean _acceptBend(Node node, double x, double y) {
        return super.acceptBend((w) GraphBase.unwrap(node, w.class), x, y);
    }

    public void mouseDraggedLeft(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseDraggedLeft(x, y);
    }

    public void _mouseDraggedLeft(double x, double y) {
        super.mouseDraggedLeft(x, y);
    }

    public void mouseMoved(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseMoved(x, y);
    }

    public void _mouseMoved(double x, double y) {
        super.mouseMoved(x, y);
    }

    public void _reactivateParent() {
        super.reactivateParent();
    }

    public void edgeMoved(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.edgeMoved(x, y);
    }

    public void _edgeMoved(double x, double y) {
        super.edgeMoved(x, y);
    }

    /**
     * Wraps the internal edge as a public Edge before the peer sees it.
     */
    public void edgeCreated(c edge) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.edgeCreated((Edge) GraphBase.wrap(edge, Edge.class));
    }

    public void _edgeCreated(Edge edge) {
        super.edgeCreated((c) GraphBase.unwrap(edge, c.class));
    }

    /**
     * Has no redirecting counterpart in this class; the unwrapped child node goes straight to the
     * superclass.
     */
    public void _childCreated(Node child) {
        super.j((w) GraphBase.unwrap(child, w.class));
    }

    public void _cancelEdgeCreation() {
        super.j_17();
    }

    /**
     * Delegates the decision the same way as acceptBend, here for the node where edge creation
     * starts.
     */
    public boolean acceptSourceNode(w node, double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        return _peer.acceptSourceNode((Node) GraphBase.wrap(node, Node.class), x, y);
    }

    public boolean _acceptSourceNode(Node node, double x, double y) {
        return super.acceptSourceNode((w) GraphBase.unwrap(node, w.class), x, y);
    }

    /**
     * Only notifies the peer; nothing is returned to the superclass.
     */
    public void sourceNodeDeclined(w node, double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.sourceNodeDeclined((Node) GraphBase.wrap(node, Node.class), x, y);
    }

    public void _sourceNodeDeclined(Node node, double x, double y) {
        super.sourceNodeDeclined((w) GraphBase.unwrap(node, w.class), x, y);
    }

    /**
     * Passes the key code through as a plain int, with no check in this class.
     */
    public int _getCancelKeyCode() {
        return super.N_8();
    }

    public void _setCancelKeyCode(int keyCode) {
        super.N_9(keyCode);
    }

    public void _cancelEditing() {
        super.cancelEditing();
    }

    /**
     * Listener registration and change firing forward to inherited overloads. The boolean and int
     * variants of _firePropertyChange keep their primitive parameter types, so Java resolves each
     * to the most specific inherited j overload.
     */
    public void _addPropertyChangeListener(PropertyChangeListener listener) {
        super.N(listener);
    }

    public void _addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        super.N(propertyName, listener);
    }

    public void _removePropertyChangeListener(PropertyChangeListener listener) {
        super.j(listener);
    }

    public void _removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        super.j(propertyName, listener);
    }

    public void _firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.j(propertyName, oldValue, newValue);
    }

    public void _firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        super.j(propertyName, oldValue, newValue);
    }

    public void _firePropertyChange(String propertyName, int oldValue, int newValue) {
        super.j(propertyName, oldValue, newValue);
    }

    public boolean _isEditing() {
        return super.j();
    }

    public void _setEditing(boolean editing) {
        super.setEditing(editing);
    }

    /**
     * Unwraps the public view to the internal type before handing it to the superclass.
     */
    public void _setActiveView(Graph2DView view) {
        super.setActiveView((jN) GraphBase.unwrap(view, jN.class));
    }

    public void _activate(boolean active) {
        super.activate(active);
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
     * Unwraps child modes from ViewMode. The three- and four-event overloads differ only in how
     * many MouseEvents are passed along.
     */
    public void _setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent) {
        super.j((tB) GraphBase.unwrap(child, tB.class), firstEvent, secondEvent);
    }

    public void _setChild(ViewMode child, MouseEvent firstEvent, MouseEvent secondEvent, MouseEvent thirdEvent) {
        super.j((tB) GraphBase.unwrap(child, tB.class), firstEvent, secondEvent, thirdEvent);
    }

    public void _deactivateChild(ViewMode child) {
        super.j((tB) GraphBase.unwrap(child, tB.class));
    }

    public void _setParent(ViewMode parent) {
        super.N((tB) GraphBase.unwrap(parent, tB.class));
    }

    /**
     * Reads parent and child from the superclass on every call and wraps them; nothing is cached
     * in this class.
     */
    public ViewMode _getParent() {
        return (ViewMode) GraphBase.wrap(super.N_4(), ViewMode.class);
    }

    public ViewMode _getChild() {
        return (ViewMode) GraphBase.wrap(super.j_4(), ViewMode.class);
    }

    /**
     * Passes raw AWT events to the peer as they are; only graph objects need wrapping.
     */
    public void mousePressed(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mousePressed(event);
    }

    public void _mousePressed(MouseEvent event) {
        super.mousePressed(event);
    }

    public void mouseReleased(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseReleased(event);
    }

    public void _mouseReleased(MouseEvent event) {
        super.mouseReleased(event);
    }

    public void mouseClicked(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseClicked(event);
    }

    public void _mouseClicked(MouseEvent event) {
        super.mouseClicked(event);
    }

    public void mouseDragged(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseDragged(event);
    }

    public void _mouseDragged(MouseEvent event) {
        super.mouseDragged(event);
    }

    /**
     * Overloads mouseMoved(double, double) above; each overload is redirected separately to the
     * matching peer method.
     */
    public void mouseMoved(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseMoved(event);
    }

    public void _mouseMoved(MouseEvent event) {
        super.mouseMoved(event);
    }

    public void mouseEntered(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseEntered(event);
    }

    public void _mouseEntered(MouseEvent event) {
        super.mouseEntered(event);
    }

    public void mouseExited(MouseEvent event) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseExited(event);
    }

    public void _mouseExited(MouseEvent event) {
        super.mouseExited(event);
    }

    /**
     * Returns the superclass result unchanged.
     */
    public double _getGridX(double x) {
        return super.j(x);
    }

    public double _getGridY(double y) {
        return super.N(y);
    }

    public Graph2D _getGraph2D() {
        return (Graph2D) GraphBase.wrap(super.j_6(), Graph2D.class);
    }

    /**
     * _translateX passes an int and so resolves to an inherited N(int), while _getGridY passes a
     * double to N(double). The parameter type alone selects which overload runs, so changing a
     * parameter type here would silently change the target. _translateY and _getGridX pair j(int)
     * and j(double) the same way.
     */
    public double _translateX(int x) {
        return super.N(x);
    }

    public double _translateY(int y) {
        return super.j(y);
    }

    /**
     * Resolves to an inherited j(String); the argument type again picks the overload among the
     * many j methods.
     */
    public void _setName(String name) {
        super.j(name);
    }

    public String _getName() {
        return super.j_7();
    }

    /**
     * The event form and the coordinate form of hit lookup call different inherited j overloads;
     * both wrap the result as HitInfo.
     */
    public HitInfo _getHitInfo(MouseEvent event) {
        return (HitInfo) GraphBase.wrap(super.j(event), HitInfo.class);
    }

    public HitInfo _getHitInfo(double x, double y) {
        return (HitInfo) GraphBase.wrap(super.j(x, y), HitInfo.class);
    }

    public HitInfo _getLastHitInfo() {
        return (HitInfo) GraphBase.wrap(super.j_8(), HitInfo.class);
    }

    /**
     * Unwraps the public HitInfo to the internal type before passing it to the superclass.
     */
    public void _setLastHitInfo(HitInfo hitInfo) {
        super.j((bp) GraphBase.unwrap(hitInfo, bp.class));
    }

    /**
     * The shift, middle and right button handlers from here on follow the same
     * lazy-bind-and-redirect pattern as the left-button handlers.
     */
    public void mouseShiftPressedRight(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftPressedRight(x, y);
    }

    public void _mouseShiftPressedRight(double x, double y) {
        super.mouseShiftPressedRight(x, y);
    }

    public void mouseShiftPressedMiddle(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftPressedMiddle(x, y);
    }

    public void _mouseShiftPressedMiddle(double x, double y) {
        super.mouseShiftPressedMiddle(x, y);
    }

    public void mousePressedMiddle(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mousePressedMiddle(x, y);
    }

    public void _mousePressedMiddle(double x, double y) {
        super.mousePressedMiddle(x, y);
    }

    public void mousePressedRight(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mousePressedRight(x, y);
    }

    public void _mousePressedRight(double x, double y) {
        super.mousePressedRight(x, y);
    }

    /**
     * Coordinate-based release, distinct from mouseReleased(MouseEvent) and from the
     * button-specific release handlers.
     */
    public void mouseReleased(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseReleased(x, y);
    }

    public void _mouseReleased(double x, double y) {
        super.mouseReleased(x, y);
    }

    public void mouseShiftReleasedRight(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftReleasedRight(x, y);
    }

    public void _mouseShiftReleasedRight(double x, double y) {
        super.mouseShiftReleasedRight(x, y);
    }

    public void mouseReleasedMiddle(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseReleasedMiddle(x, y);
    }

    public void _mouseReleasedMiddle(double x, double y) {
        super.mouseReleasedMiddle(x, y);
    }

    public void mouseShiftReleasedMiddle(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseShiftReleasedMiddle(x, y);
    }

    public void _mouseShiftReleasedMiddle(double x, double y) {
        super.mouseShiftReleasedMiddle(x, y);
    }

    public void mouseDraggedMiddle(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseDraggedMiddle(x, y);
    }

    public void _mouseDraggedMiddle(double x, double y) {
        super.mouseDraggedMiddle(x, y);
    }

    public void mouseDraggedRight(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseDraggedRight(x, y);
    }

    public void _mouseDraggedRight(double x, double y) {
        super.mouseDraggedRight(x, y);
    }

    /**
     * Coordinate-based click, redirected separately from mouseClicked(MouseEvent).
     */
    public void mouseClicked(double x, double y) {
        if (_peer == null) {
            _peer = (CreateChildEdgeMode) GraphBase._currentPeer;
        }
        _peer.mouseClicked(x, y);
    }

    public void _mouseClicked(double x, double y) {
        super.mouseClicked(x, y);
    }

    /**
     * Sends the modifier test and the mask read and write straight to the superclass; the mask is
     * a plain int with no validation here.
     */
    public boolean _isModifierPressed(MouseEvent event) {
        return super.j_9(event);
    }

    public int _getModifierMask() {
        return super.j_10();
    }

    public void _setModifierMask(int mask) {
        super.j_11(mask);
    }

    /**
     * Returns the last-event accessors' MouseEvents as the superclass gives them, without
     * wrapping, because MouseEvent is already a public AWT type.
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

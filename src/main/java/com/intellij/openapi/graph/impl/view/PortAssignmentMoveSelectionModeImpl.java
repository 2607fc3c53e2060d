/*
 * Adapts the PortAssignmentMoveSelectionMode peer interface to one delegate of type ti held in
 * myDelegate, forwarding each supported call one-to-one. Arguments and results that are public API
 * types are converted through GraphBase.unwrap on the way in and GraphBase.wrap on the way out,
 * while primitives, strings, listeners and MouseEvents pass through unchanged. The class has no
 * field besides the delegate reference, so every setting, event record and parent/child link lives
 * in the delegate. Many hooks throw IllegalStateException instead of forwarding, among them the
 * firePropertyChange overloads, hit testing, coordinate translation, the selection-move callbacks
 * and the port-constraint and drawable callbacks. Callers must therefore use only the forwarding
 * methods through this peer.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BendList;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MoveSnapContext;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.PortAssignmentMoveSelectionMode;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import j.Z.Nl;
import j.Z.bp;
import j.Z.jN;
import j.Z.tB;
import j.Z.ti;
import j.t.u;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;

/**
 * Because the only state is the delegate reference, two peers built on the same ti object share
 * every setting and see each other's changes.
 */
public class PortAssignmentMoveSelectionModeImpl implements PortAssignmentMoveSelectionMode.PortAssignmentMoveSelectionModePeer
{
    /**
     * Assigned only in the constructor, though not declared final. Every forwarding method
     * dereferences it, so a null passed at construction shows up as a NullPointerException on the
     * first call, not when the peer is built.
     */
    private ti myDelegate;

    public PortAssignmentMoveSelectionModeImpl( final ti delegee ) {
        myDelegate = delegee;
    }

    /**
     * The coordinate-based mouse handlers pass x and y to the delegate unchanged. This peer does
     * no translation of its own, and _translateX and _translateY below throw.
     */
    public void _mousePressedLeft(final double x, final double y) {
        myDelegate.mousePressedLeft(x, y);
    }

    public void _cancelEditing() {
        myDelegate.cancelEditing();
    }

    public void _mouseShiftPressedLeft(final double x, final double y) {
        myDelegate.mouseShiftPressedLeft(x, y);
    }

    public void _mouseDraggedLeft(final double x, final double y) {
        myDelegate.mouseDraggedLeft(x, y);
    }

    public void _mouseReleasedLeft(final double x, final double y) {
        myDelegate.mouseReleasedLeft(x, y);
    }

    public void _mouseShiftReleasedLeft(final double x, final double y) {
        myDelegate.mouseShiftReleasedLeft(x, y);
    }

    public void _mouseReleasedRight(final double x, final double y) {
        myDelegate.mouseReleasedRight(x, y);
    }

    /**
     * Both add overloads go to the delegate's N and both remove overloads to its j. Java picks the
     * delegate overload by whether a property name is supplied as the first argument.
     */
    public void _addPropertyChangeListener(final PropertyChangeListener listener) {
        myDelegate.N(listener);
    }

    public void _addPropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        myDelegate.N(propertyName, listener);
    }

    public void _removePropertyChangeListener(final PropertyChangeListener listener) {
        myDelegate.j(listener);
    }

    public void _removePropertyChangeListener(final String propertyName, final PropertyChangeListener listener) {
        myDelegate.j(propertyName, listener);
    }

    /**
     * Editing state can be read here through the delegate's j(), but _setEditing further down
     * throws, so it cannot be changed through this peer.
     */
    public boolean _isEditing() {
        return myDelegate.j();
    }

    public void _activate(final boolean activate) {
        myDelegate.activate(activate);
    }

    public boolean _isActive() {
        return myDelegate.q();
    }

    /**
     * The delegate's j is heavily overloaded: boolean here, String for _setName, tB plus events
     * for _setChild, bp, Nl and u for later setters, and float for _setMaxDistance. Java resolves
     * the overload from the static argument type, so changing a parameter's type here can silently
     * send the call to a different delegate method.
     */
    public void _setGridMode(final boolean gridModeEnabled) {
        myDelegate.j(gridModeEnabled);
    }

    public boolean _isGridMode() {
        return myDelegate.h();
    }

    public void _setGrabFocusEnabled(final boolean grabFocusEnabled) {
        myDelegate.t(grabFocusEnabled);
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

    public void _mousePressed(final MouseEvent event) {
        myDelegate.mousePressed(event);
    }

    public void _mouseReleased(final MouseEvent event) {
        myDelegate.mouseReleased(event);
    }

    public void _mouseClicked(final MouseEvent event) {
        myDelegate.mouseClicked(event);
    }

    public void _mouseDragged(final MouseEvent event) {
        myDelegate.mouseDragged(event);
    }

    public void _mouseMoved(final MouseEvent event) {
        myDelegate.mouseMoved(event);
    }

    public void _mouseEntered(final MouseEvent event) {
        myDelegate.mouseEntered(event);
    }

    public void _mouseExited(final MouseEvent event) {
        myDelegate.mouseExited(event);
    }

    /**
     * The name is a plain String in both directions, with no wrapping or checking in this class.
     */
    public void _setName(final String name) {
        myDelegate.j(name);
    }

    public String _getName() {
        return myDelegate.j_7();
    }

    public void _mouseShiftPressedRight(final double x, final double y) {
        myDelegate.mouseShiftPressedRight(x, y);
    }

    public void _mouseShiftPressedMiddle(final double x, final double y) {
        myDelegate.mouseShiftPressedMiddle(x, y);
    }

    public void _mousePressedMiddle(final double x, final double y) {
        myDelegate.mousePressedMiddle(x, y);
    }

    public void _mousePressedRight(final double x, final double y) {
        myDelegate.mousePressedRight(x, y);
    }

    public void _mouseReleased(final double x, final double y) {
        myDelegate.mouseReleased(x, y);
    }

    public void _mouseShiftReleasedRight(final double x, final double y) {
        myDelegate.mouseShiftReleasedRight(x, y);
    }

    public void _mouseReleasedMiddle(final double x, final double y) {
        myDelegate.mouseReleasedMiddle(x, y);
    }

    public void _mouseShiftReleasedMiddle(final double x, final double y) {
        myDelegate.mouseShiftReleasedMiddle(x, y);
    }

    public void _mouseDraggedMiddle(final double x, final double y) {
        myDelegate.mouseDraggedMiddle(x, y);
    }

    public void _mouseDraggedRight(final double x, final double y) {
        myDelegate.mouseDraggedRight(x, y);
    }

    public void _mouseClicked(final double x, final double y) {
        myDelegate.mouseClicked(x, y);
    }

    public void _mouseMoved(final double x, final double y) {
        myDelegate.mouseMoved(x, y);
    }

    /**
     * The modifier mask is an int handed over and read back unchanged. No bits are validated or
     * masked here.
     */
    public int _getModifierMask() {
        return myDelegate.j_10();
    }

    public void _setModifierMask(final int modifiers) {
        myDelegate.j_11(modifiers);
    }

    /**
     * The five last-event getters return the MouseEvent objects the delegate holds. This peer
     * records nothing itself, so each result reflects only what the delegate has stored.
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
     * All three firePropertyChange overloads throw, as do _setEditing and _deactivateChild below.
     * Firing changes and switching editing state are reachable only inside the delegate, never
     * through this peer.
     */
    public void _firePropertyChange(final String property, final Object oldValue, final Object newValue) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _firePropertyChange(final String property, final boolean oldValue, final boolean newValue) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _firePropertyChange(final String property, final int oldValue, final int newValue) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _setEditing(final boolean b) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The view is unwrapped and cast to jN before the delegate sees it. If unwrap returns an
     * object of another type, the cast throws ClassCastException and the delegate is never called.
     */
    public void _setActiveView(final Graph2DView activeView) {
        myDelegate.setActiveView((jN) com.intellij.openapi.graph.impl.GraphBase.unwrap(activeView, Graph2DView.class));
    }

    /**
     * Both overloads unwrap the child ViewMode and cast it to tB, then pass the MouseEvents
     * through as they are. The four-argument form adds a hint event between the menu event and the
     * view-mode event, and that order must match the delegate's j overload.
     */
    public void _setChild(final ViewMode child, final MouseEvent menuMouseEvent, final MouseEvent viewModeMouseEvent) {
        myDelegate.j((tB) com.intellij.openapi.graph.impl.GraphBase.unwrap(child, ViewMode.class), menuMouseEvent, viewModeMouseEvent);
    }

    public void _setChild(final ViewMode child, final MouseEvent menuMouseEvent, final MouseEvent hintMouseEvent, final MouseEvent viewModeMouseEvent) {
        myDelegate.j((tB) com.intellij.openapi.graph.impl.GraphBase.unwrap(child, ViewMode.class), menuMouseEvent, hintMouseEvent, viewModeMouseEvent);
    }

    public void _deactivateChild(final ViewMode mode) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The parent is unwrapped to tB just as _setChild does. _getParent and _getChild below wrap
     * the delegate's results back into ViewMode, so parent and child links travel through the
     * wrapper layer in both directions.
     */
    public void _setParent(final ViewMode parent) {
        myDelegate.N((tB) com.intellij.openapi.graph.impl.GraphBase.unwrap(parent, ViewMode.class));
    }

    /**
     * Grid snapping of single coordinates, access to the graph, and translation from mouse to
     * world coordinates are not forwarded. Each of these methods throws IllegalStateException.
     */
    public double _getGridX(final double x) {
        throw new IllegalStateException("Must not be invoked");
    }

    public double _getGridY(final double y) {
        throw new IllegalStateException("Must not be invoked");
    }

    public Graph2D _getGraph2D() {
        throw new IllegalStateException("Must not be invoked");
    }

    public double _translateX(final int mx) {
        throw new IllegalStateException("Must not be invoked");
    }

    public double _translateY(final int my) {
        throw new IllegalStateException("Must not be invoked");
    }

    public HitInfo _getHitInfo(final MouseEvent event) {
        throw new IllegalStateException("Must not be invoked");
    }

    public HitInfo _getHitInfo(final double x, final double y) {
        throw new IllegalStateException("Must not be invoked");
    }

    public HitInfo _getLastHitInfo() {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * Hit info can only be pushed into the delegate, unwrapped and cast to bp. _getLastHitInfo and
     * both _getHitInfo forms above throw, so nothing set here can be read back through this peer.
     */
    public void _setLastHitInfo(final HitInfo hitInfo) {
        myDelegate.j((bp) com.intellij.openapi.graph.impl.GraphBase.unwrap(hitInfo, HitInfo.class));
    }

    public boolean _isModifierPressed(final MouseEvent e) {
        throw new IllegalStateException("Must not be invoked");
    }

    public ViewMode _getParent() {
        return (ViewMode) com.intellij.openapi.graph.impl.GraphBase.wrap(myDelegate.N_4(), ViewMode.class);
    }

    public ViewMode _getChild() {
        return (ViewMode) com.intellij.openapi.graph.impl.GraphBase.wrap(myDelegate.j_4(), ViewMode.class);
    }

    /**
     * The disable-snapping modifier can be set and read as an int. Testing it against an event
     * through _isDisableSnappingModifierPressed throws instead.
     */
    public void _setDisableSnappingModifier(final int e) {
        myDelegate.N_7(e);
    }

    public int _getDisableSnappingModifier() {
        return myDelegate.N_6();
    }

    public boolean _isDisableSnappingModifierPressed(final MouseEvent e) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The snap context crosses the boundary as type Nl. This getter wraps the delegate's j_13()
     * into a MoveSnapContext, and _setSnapContext unwraps a MoveSnapContext to Nl.
     * _createSnapContext throws, so a context set here has to be built by other means.
     */
    public MoveSnapContext _getSnapContext() {
        return (MoveSnapContext) GraphBase.wrap(myDelegate.j_13(), MoveSnapContext.class);
    }

    public boolean _isOrthogonalRouting(final Edge edge) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _drawTargetNodeIndicator(final Graphics2D g, final NodeRealizer nr) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The removing-inner-bends flag round-trips through the delegate's b() and P(boolean). No
     * other method in this class reads it.
     */
    public boolean _isRemovingInnerBends() {
        return myDelegate.b();
    }

    public void _setRemovingInnerBends(final boolean b) {
        myDelegate.P(b);
    }

    public void _setSnapContext(final MoveSnapContext moveSnapContext) {
        myDelegate.j((Nl) GraphBase.unwrap(moveSnapContext, Nl.class));
    }

    public MoveSnapContext _createSnapContext() {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The snapping flag is read with Z() and written with b(boolean). The delegate keeps an
     * instance method b() of the same name for the inner-bends flag, and only the parameter list
     * tells the two apart.
     */
    public boolean _isSnappingEnabled() {
        return myDelegate.Z();
    }

    public void _setSnappingEnabled(final boolean enabled) {
        myDelegate.b(enabled);
    }

    /**
     * Every selection-move callback and every element-collection hook, down to
     * _getHierarchyManager, throws. None of these steps can be invoked or replaced through this
     * peer.
     */
    public void _selectionMoveStarted(final double dx, final double dy) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _selectionOnMove(final double dx, final double dy, final double hitX, final double hitY) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _selectionMovedAction(final double dx, final double dy, final double hitX, final double hitY) {
        throw new IllegalStateException("Must not be invoked");
    }

    public NodeList _getNodesToBeMoved() {
        throw new IllegalStateException("Must not be invoked");
    }

    public BendList _getBendsToBeMoved() {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _findAdditionalElements(final NodeList nl, final BendList bl) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _findAdditionalElements(final NodeList nl, final NodeList retainedNodes, final BendList bl) {
        throw new IllegalStateException("Must not be invoked");
    }

    public Object _getGroupingDropTarget(final double x, final double y) {
        throw new IllegalStateException("Must not be invoked");
    }

    public HitInfo _createDropTargetHitInfo(final double x, final double y) {
        throw new IllegalStateException("Must not be invoked");
    }

    public HierarchyManager _getHierarchyManager() {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The group bounds policy byte is passed through with no range check in this class. Any byte
     * value reaches the delegate as it is.
     */
    public byte _getGroupBoundsPolicy() {
        return myDelegate.getGroupBoundsPolicy();
    }

    public void _setGroupBoundsPolicy(final byte groupBoundsPolicy) {
        myDelegate.setGroupBoundsPolicy(groupBoundsPolicy);
    }

    /**
     * The group reassignment and target-group indicator flags are simple boolean pass-throughs to
     * identically named delegate methods.
     */
    public boolean _isGroupReassignmentEnabled() {
        return myDelegate.isGroupReassignmentEnabled();
    }

    public void _setGroupReassignmentEnabled(final boolean groupReassignmentEnabled) {
        myDelegate.setGroupReassignmentEnabled(groupReassignmentEnabled);
    }

    public boolean _isIndicatingTargetGroup() {
        return myDelegate.isIndicatingTargetGroup();
    }

    public void _setIndicatingTargetGroup(final boolean indicatingTargetGroup) {
        myDelegate.setIndicatingTargetGroup(indicatingTargetGroup);
    }

    /**
     * Drawing and sizing the target-node indicator are not forwarded here, and
     * _drawTargetNodeIndicator above throws as well.
     */
    public Rectangle2D _getTargetNodeIndicatorBounds(final NodeRealizer nr) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * Every port-assignment hook from here to _isPortReassignmentAllowed throws, including bend
     * classification, port-constraint lookup and hint drawable creation, update and destruction.
     * Only the map, distance and arrow properties below are forwarded.
     */
    public boolean _isSourceBend(final Bend b) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _portConstraintsUpdated(final Edge movedEdge) {
        throw new IllegalStateException("Must not be invoked");
    }

    public boolean _isTargetBend(final Bend b) {
        throw new IllegalStateException("Must not be invoked");
    }

    public Drawable _createHintDrawable(final Bend b) {
        throw new IllegalStateException("Must not be invoked");
    }

    public void _destroyDrawable(final Drawable d) {
        throw new IllegalStateException("Must not be invoked");
    }

    public PortConstraint _getPortConstraint(final Bend b, final boolean isSourceEdge) {
        throw new IllegalStateException("Must not be invoked");
    }

    public Drawable _updateDrawable(final Drawable d, final Bend movedBend) {
        throw new IllegalStateException("Must not be invoked");
    }

    public PortConstraint[] _getValidPortConstraints(final Edge movedEdge, final boolean isSource) {
        throw new IllegalStateException("Must not be invoked");
    }

    public Drawable _createPortConstraintDrawable(final PortConstraint portConstraint, final Node draggingNode, final Edge movedEdge, final boolean isSource, final boolean modify) {
        throw new IllegalStateException("Must not be invoked");
    }

    public boolean _isPortReassignmentAllowed(final Edge edge, final boolean isSource) {
        throw new IllegalStateException("Must not be invoked");
    }

    /**
     * The Spc pair uses N_10() and j(u), and the Tpc pair uses j_22() and N(u). Both setters
     * unwrap to the same type u, so the compiler would not catch the two delegate calls being
     * swapped.
     */
    public DataMap _getSpc() {
        return (DataMap) GraphBase.wrap(myDelegate.N_10(), DataMap.class);
    }

    public void _setSpc(final DataMap datamapSpc) {
        myDelegate.j((u) GraphBase.unwrap(datamapSpc, u.class));
    }

    public DataMap _getTpc() {
        return (DataMap) GraphBase.wrap(myDelegate.j_22(), DataMap.class);
    }

    public void _setTpc(final DataMap datamapTpc) {
        myDelegate.N((u) GraphBase.unwrap(datamapTpc, u.class));
    }

    /**
     * The float is forwarded unchanged. Zero, negative and NaN values are not filtered here.
     */
    public float _getMaxDistance() {
        return myDelegate.j_23();
    }

    public void _setMaxDistance(final float maxDistance) {
        myDelegate.j(maxDistance);
    }

    /**
     * The directed-arrows flag is read through B() and written through B(boolean), so the
     * no-argument and boolean overloads of the same name form the getter and setter.
     */
    public boolean _isDirectedArrows() {
        return myDelegate.B();
    }

    public void _setDirectedArrows(final boolean directedArrowsEnabled) {
        myDelegate.B(directedArrowsEnabled);
    }
}

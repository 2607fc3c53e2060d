/*
 * Adapts a MoveLabelMode object to an inherited view-mode implementation by pairing methods that
 * run in two directions. Each public mouse callback without a leading underscore routes to the
 * MoveLabelMode held in _peer, first filling that field from GraphBase._currentPeer if it is still
 * null. Each underscore method instead runs the inherited superclass method directly and never
 * touches _peer. Arguments of public graph types are converted with GraphBase.unwrap before the
 * inherited call, and returned objects are converted back with GraphBase.wrap. AWT events,
 * strings, listeners and primitives pass through unchanged, and _peer is the only state this class
 * adds.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.PeerWrapper;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLabelModel;
import com.intellij.openapi.graph.layout.LabelCandidate;
import com.intellij.openapi.graph.layout.NodeLabelModel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.LabelSnapContext;
import com.intellij.openapi.graph.view.MoveLabelMode;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.YLabel;

import j.N.d;
import j.Z.B7;
import j.Z.NM;
import j.Z.Pu;
import j.Z.bp;
import j.Z.jN;
import j.Z.qP;
import j.Z.qZ;
import j.Z.qp;
import j.Z.tB;
import j.Z.td;
import j.t.P;
import j.t.c;
import j.t.w;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

public class MoveLabelModePeerImpl extends td implements MoveLabelMode.MoveLabelModePeer, PeerWrapper
{
  /**
   * Target of every public mouse callback. It is set by a constructor, or lazily on the first
   * callback that finds it null; no code here clears it, so the first non-null value stays for the
   * object's lifetime.
   */
  private MoveLabelMode _peer;

  /**
   * Hands back the same reference held in _peer, typed as Object for PeerWrapper. It is null if
   * the one-argument constructor got null and no mouse callback has run yet.
   */
  public Object _getPeer()
  {
    return _peer;
  }

  /**
   * The view goes to the inherited constructor before the mode is stored, so the superclass is
   * built with its view.
   */
  public MoveLabelModePeerImpl( MoveLabelMode mode,B7 view )
  {
    super( view );
    _peer = mode;
  }

  /**
   * Java inserts an implicit call to the no-argument superclass constructor here, so no view is
   * handed on.
   */
  public MoveLabelModePeerImpl(MoveLabelMode delegate)
  {
    _peer = delegate;
  }

  public void _setDisableSnappingModifier(int modifier)
  {
    super.N_6( modifier );
  }

  public int _getDisableSnappingModifier()
  {
    return super.N_7(  );
  }

  public boolean _isDisableSnappingModifierPressed(MouseEvent event)
  {
    return super.t( event );
  }

  public LabelSnapContext _getSnapContext()
  {
    // The inherited value is converted by GraphBase.wrap and then cast, so callers receive the
    // public LabelSnapContext type.
    return (LabelSnapContext) GraphBase.wrap( super.j_13(  ), LabelSnapContext.class );
  }

  public void _setSnapContext(LabelSnapContext snapContext)
  {
    // The unwrap target NM is the static type that makes Java pick the j(NM) overload among the
    // many inherited j methods.
    super.j( (NM) GraphBase.unwrap( snapContext, NM.class ) );
  }

  public boolean _isSnappingEnabled()
  {
    return super.b(  );
  }

  public void _setSnappingEnabled(boolean enabled)
  {
    super.n( enabled );
  }

  public LabelSnapContext _createSnapContext()
  {
    // Returns a newly produced inherited context in wrapped form; it is not installed, and
    // _setSnapContext must be called to make it the active one.
    return (LabelSnapContext) GraphBase.wrap( super.N_8(  ), LabelSnapContext.class );
  }

  public boolean _isSelectOwnerOnMoveEnabled()
  {
    return super.P(  );
  }

  public void _setSelectOwnerOnMoveEnabled(boolean enabled)
  {
    super.h( enabled );
  }

  /**
   * Shared dispatch pattern. If the object was built with a null mode, a first
   * mousePressedLeft(10, 20) reads GraphBase._currentPeer, stores it and calls its
   * mousePressedLeft(10, 20); later calls skip the lookup. If both values are null, the call below
   * throws NullPointerException, and a current peer of another type fails the cast.
   */
  public void mousePressedLeft( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mousePressedLeft( x, y );
  }

	/**
	 * Runs the inherited handler directly. Code that wants the default behaviour must call this
	 * twin, because mousePressedLeft would route through _peer again.
	 */
	public void _mousePressedLeft( double x, double y )
  {
  	super.mousePressedLeft( x, y );
  }

  public MoveLabelMode.MoveLabelHelper _createMoveLabelHelper(YLabel label)
  {
    // The label is unwrapped to qp for the inherited factory, and the helper it returns is wrapped
    // back to the public helper type.
    return (MoveLabelMode.MoveLabelHelper) GraphBase.wrap( super.j( (qp) GraphBase.unwrap( label, qp.class ) ), MoveLabelMode.MoveLabelHelper.class );
  }

  /**
   * The node and edge overloads differ only in the unwrap target, w here and c below, which
   * decides which inherited j(Pu, ...) overload runs.
   */
  public void _updateSelectionState(Graph2D graph, Node node)
  {
    super.j( (Pu) GraphBase.unwrap( graph, Pu.class ), (w) GraphBase.unwrap( node, w.class ) );
  }

  public void _updateSelectionState(Graph2D graph, Edge edge)
  {
    super.j( (Pu) GraphBase.unwrap( graph, Pu.class ), (c) GraphBase.unwrap( edge, c.class ) );
  }

  /**
   * The selected flag passes unchanged after the graph and edge are unwrapped; the node overload
   * below differs only in the unwrap target w.
   */
  public void _setSelected(Graph2D graph, Edge edge, boolean selected)
  {
    super.j( (Pu) GraphBase.unwrap( graph, Pu.class ), (c) GraphBase.unwrap( edge, c.class ), selected );
  }

  public void _setSelected(Graph2D graph, Node node, boolean selected)
  {
    super.j( (Pu) GraphBase.unwrap( graph, Pu.class ), (w) GraphBase.unwrap( node, w.class ), selected );
  }

  /**
   * Same lazy lookup and dispatch as mousePressedLeft.
   */
  public void mouseReleasedRight( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseReleasedRight( x, y );
  }

	public void _mouseReleasedRight( double x, double y )
  {
  	super.mouseReleasedRight( x, y );
  }

  public void mouseReleasedLeft( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseReleasedLeft( x, y );
  }

	public void _mouseReleasedLeft( double x, double y )
  {
  	super.mouseReleasedLeft( x, y );
  }

  public void mouseDraggedRight( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseDraggedRight( x, y );
  }

	public void _mouseDraggedRight( double x, double y )
  {
  	super.mouseDraggedRight( x, y );
  }

  public void mouseDraggedLeft( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseDraggedLeft( x, y );
  }

	public void _mouseDraggedLeft( double x, double y )
  {
  	super.mouseDraggedLeft( x, y );
  }

  /**
   * Both arguments are unwrapped, the bounds to d and the list to P. The inherited choice is
   * wrapped back, and no null check is made on either side.
   */
  public LabelCandidate _findBestCandidate(OrientedRectangle labelBounds, YList candidates)
  {
    return (LabelCandidate) GraphBase.wrap( super.j( (d) GraphBase.unwrap( labelBounds, d.class ), (P) GraphBase.unwrap( candidates, P.class ) ), LabelCandidate.class );
  }

  /**
   * The offsets and position reach the inherited method in the same order: dx, dy, x, y.
   */
  public void _selectionMovedAction(double dx, double dy, double x, double y)
  {
    super.j( dx, dy, x, y );
  }

  public void _cancelEditing(  )
  {
    super.cancelEditing(  );
  }

  /**
   * The byte is returned as the inherited method computed it; the EdgeLabelModel overload differs
   * only by unwrapping to j.q.w.
   */
  public byte _getCandidatesType(NodeLabelModel model)
  {
    return super.j( (j.q.c) GraphBase.unwrap( model, j.q.c.class ) );
  }

  public byte _getCandidatesType(EdgeLabelModel model)
  {
    return super.j( (j.q.w) GraphBase.unwrap( model, j.q.w.class ) );
  }

  /**
   * The model, bounds and realizer are unwrapped, but the MouseEvent passes as is. The parameter
   * is wrapped with Object.class as its target, so callers get a plain Object.
   */
  public Object _createModelParameter(NodeLabelModel model, OrientedRectangle labelBounds, NodeRealizer realizer, MouseEvent event)
  {
    return GraphBase.wrap( super.j( (j.q.c) GraphBase.unwrap( model, j.q.c.class ), (d) GraphBase.unwrap( labelBounds, d.class ), (qP) GraphBase.unwrap( realizer, qP.class ), event ), Object.class );
  }

  public Object _createModelParameter(EdgeLabelModel model, OrientedRectangle labelBounds, EdgeRealizer realizer, MouseEvent event)
  {
    return GraphBase.wrap( super.j( (j.q.w) GraphBase.unwrap( model, j.q.w.class ), (d) GraphBase.unwrap( labelBounds, d.class ), (qZ) GraphBase.unwrap( realizer, qZ.class ), event ), Object.class );
  }

  public void _addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Adding goes to the inherited N overloads and removing to the j overloads; the listener
    // objects are passed unchanged.
    super.N( listener );
  }

  public void _addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    super.N( propertyName, listener );
  }

  public void _removePropertyChangeListener(PropertyChangeListener listener)
  {
    super.j( listener );
  }

  public void _removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    super.j( propertyName, listener );
  }

  /**
   * Three overloads keep the Object, boolean and int values at their own static types, so each one
   * selects the matching inherited j(String, ...) overload instead of a boxed Object version.
   */
  public void _firePropertyChange(String propertyName, Object oldValue, Object newValue)
  {
    super.j( propertyName, oldValue, newValue );
  }

  public void _firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
  {
    super.j( propertyName, oldValue, newValue );
  }

  public void _firePropertyChange(String propertyName, int oldValue, int newValue)
  {
    super.j( propertyName, oldValue, newValue );
  }

  /**
   * Reads state that _setEditing changes through the inherited setEditing.
   */
  public boolean _isEditing(  )
  {
    return super.j(  );
  }

  public void _setEditing(boolean editing)
  {
    super.setEditing( editing );
  }

  public void _setActiveView(Graph2DView view)
  {
    // The view is unwrapped to jN before the inherited setActiveView runs.
    super.setActiveView( (jN) GraphBase.unwrap( view, jN.class ) );
  }

  public void _activate(boolean active)
  {
    super.activate( active );
  }

  public boolean _isActive(  )
  {
    return super.q(  );
  }

  public void _setGridMode(boolean gridMode)
  {
    super.j( gridMode );
  }

  public boolean _isGridMode(  )
  {
    return super.h(  );
  }

  public void _setGrabFocusEnabled(boolean enabled)
  {
    super.t( enabled );
  }

  public boolean _isGrabFocusEnabled(  )
  {
    return super.N(  );
  }

  /**
   * The two and three event variants pass the MouseEvents unchanged after the child is unwrapped
   * to tB.
   */
  public void _setChild(ViewMode child, MouseEvent event1, MouseEvent event2)
  {
    super.j( (tB) GraphBase.unwrap( child, tB.class ), event1, event2 );
  }

  public void _setChild(ViewMode child, MouseEvent event1, MouseEvent event2, MouseEvent event3)
  {
    super.j( (tB) GraphBase.unwrap( child, tB.class ), event1, event2, event3 );
  }

  /**
   * The child is unwrapped to tB, the same type used by _setChild and _setParent.
   */
  public void _deactivateChild(ViewMode child)
  {
    super.j( (tB) GraphBase.unwrap( child, tB.class ) );
  }

  public void _init(  )
  {
    super.init(  );
  }

  public void _reactivateParent(  )
  {
    super.reactivateParent(  );
  }

  public void _setParent(ViewMode parent)
  {
    // The parent is stored through the inherited N(tB), and _getParent reads it back wrapped as a
    // ViewMode.
    super.N( (tB) GraphBase.unwrap( parent, tB.class ) );
  }

  public ViewMode _getParent(  )
  {
    return (ViewMode) GraphBase.wrap( super.N_4(  ), ViewMode.class );
  }

  public ViewMode _getChild(  )
  {
    // The inherited child is wrapped as a ViewMode on each call.
    return (ViewMode) GraphBase.wrap( super.j_4(  ), ViewMode.class );
  }

  /**
   * Callbacks that take a MouseEvent follow the same lazy lookup, and the event object is
   * forwarded unchanged.
   */
  public void mousePressed( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mousePressed( event );
  }

	/**
	 * Inherited handler, reached without going through _peer.
	 */
	public void _mousePressed( MouseEvent event )
  {
  	super.mousePressed( event );
  }

  public void mouseReleased( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseReleased( event );
  }

	public void _mouseReleased( MouseEvent event )
  {
  	super.mouseReleased( event );
  }

  public void mouseClicked( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseClicked( event );
  }

	public void _mouseClicked( MouseEvent event )
  {
  	super.mouseClicked( event );
  }

  public void mouseDragged( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseDragged( event );
  }

	public void _mouseDragged( MouseEvent event )
  {
  	super.mouseDragged( event );
  }

  public void mouseMoved( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseMoved( event );
  }

	public void _mouseMoved( MouseEvent event )
  {
  	super.mouseMoved( event );
  }

  public void mouseEntered( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseEntered( event );
  }

	public void _mouseEntered( MouseEvent event )
  {
  	super.mouseEntered( event );
  }

  public void mouseExited( MouseEvent event )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseExited( event );
  }

	public void _mouseExited( MouseEvent event )
  {
  	super.mouseExited( event );
  }

  /**
   * _getGridX and _getGridY pass doubles, while _translateX and _translateY pass ints. The
   * parameter types of these wrappers therefore fix which inherited j or N overload runs:
   * _getGridX(3.0) reaches j(double), and _translateY(3) reaches j(int).
   */
  public double _getGridX( double x )
  {
    return super.j( x );
  }

  public double _getGridY( double y )
  {
    return super.N( y );
  }

  public Graph2D _getGraph2D(  )
  {
    return (Graph2D) GraphBase.wrap( super.j_6(  ), Graph2D.class );
  }

  public double _translateX( int x )
  {
    return super.N( x );
  }

  public double _translateY( int y )
  {
    return super.j( y );
  }

  public void _setName(String name)
  {
    // A String argument selects j(String), not the j(PropertyChangeListener) that listener removal
    // uses.
    super.j( name );
  }

  public String _getName(  )
  {
    return super.j_7(  );
  }

  /**
   * The event overload and the coordinate overload below reach different inherited j methods; both
   * results are wrapped as HitInfo.
   */
  public HitInfo _getHitInfo( MouseEvent event )
  {
    return (HitInfo) GraphBase.wrap( super.j( event ), HitInfo.class );
  }

  public HitInfo _getHitInfo( double x, double y )
  {
    return (HitInfo) GraphBase.wrap( super.j( x, y ), HitInfo.class );
  }

  public HitInfo _getLastHitInfo(  )
  {
    return (HitInfo) GraphBase.wrap( super.j_8(  ), HitInfo.class );
  }

  /**
   * The HitInfo is unwrapped to bp; _getLastHitInfo reads the stored value back in wrapped form.
   */
  public void _setLastHitInfo(HitInfo hitInfo)
  {
    super.j( (bp) GraphBase.unwrap( hitInfo, bp.class ) );
  }

  /**
   * Shift variants for the left, right and middle buttons use the same lazy dispatch to _peer.
   */
  public void mouseShiftPressedLeft( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftPressedLeft( x, y );
  }

	public void _mouseShiftPressedLeft( double x, double y )
  {
  	super.mouseShiftPressedLeft( x, y );
  }

  public void mouseShiftPressedRight( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftPressedRight( x, y );
  }

	public void _mouseShiftPressedRight( double x, double y )
  {
  	super.mouseShiftPressedRight( x, y );
  }

  public void mouseShiftPressedMiddle( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftPressedMiddle( x, y );
  }

	public void _mouseShiftPressedMiddle( double x, double y )
  {
  	super.mouseShiftPressedMiddle( x, y );
  }

  public void mousePressedMiddle( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mousePressedMiddle( x, y );
  }

	public void _mousePressedMiddle( double x, double y )
  {
  	super.mousePressedMiddle( x, y );
  }

  public void mousePressedRight( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mousePressedRight( x, y );
  }

	public void _mousePressedRight( double x, double y )
  {
  	super.mousePressedRight( x, y );
  }

  /**
   * This coordinate overload of mouseReleased is separate from mouseReleased(MouseEvent); both
   * route to _peer.
   */
  public void mouseReleased( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseReleased( x, y );
  }

	public void _mouseReleased( double x, double y )
  {
  	super.mouseReleased( x, y );
  }

  public void mouseShiftReleasedLeft( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftReleasedLeft( x, y );
  }

	public void _mouseShiftReleasedLeft( double x, double y )
  {
  	super.mouseShiftReleasedLeft( x, y );
  }

  public void mouseShiftReleasedRight( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftReleasedRight( x, y );
  }

	public void _mouseShiftReleasedRight( double x, double y )
  {
  	super.mouseShiftReleasedRight( x, y );
  }

  public void mouseReleasedMiddle( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseReleasedMiddle( x, y );
  }

	public void _mouseReleasedMiddle( double x, double y )
  {
  	super.mouseReleasedMiddle( x, y );
  }

  public void mouseShiftReleasedMiddle( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseShiftReleasedMiddle( x, y );
  }

	public void _mouseShiftReleasedMiddle( double x, double y )
  {
  	super.mouseShiftReleasedMiddle( x, y );
  }

  public void mouseDraggedMiddle( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseDraggedMiddle( x, y );
  }

	public void _mouseDraggedMiddle( double x, double y )
  {
  	super.mouseDraggedMiddle( x, y );
  }

  /**
   * The coordinate forms of click and move dispatch like the other callbacks.
   */
  public void mouseClicked( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseClicked( x, y );
  }

	public void _mouseClicked( double x, double y )
  {
  	super.mouseClicked( x, y );
  }

  public void mouseMoved( double x, double y )
  {
    if ( _peer == null )
    {
      _peer = (MoveLabelMode) GraphBase._currentPeer;
    }
  	_peer.mouseMoved( x, y );
  }

	public void _mouseMoved( double x, double y )
  {
  	super.mouseMoved( x, y );
  }

  /**
   * The event passes unchanged to the inherited j_9, which is the counterpart of the mask set by
   * _setModifierMask.
   */
  public boolean _isModifierPressed( MouseEvent event )
  {
    return super.j_9( event );
  }

  public int _getModifierMask(  )
  {
    return super.j_10(  );
  }

  public void _setModifierMask(int mask)
  {
    super.j_11( mask );
  }

  /**
   * The last recorded events come back as plain AWT MouseEvents with no wrapping, so they can be
   * returned directly.
   */
  public MouseEvent _getLastPressEvent(  )
  {
    return super.h_3(  );
  }

  public MouseEvent _getLastDragEvent(  )
  {
    return super.N_5(  );
  }

  public MouseEvent _getLastMoveEvent(  )
  {
    return super.j_12(  );
  }

  public MouseEvent _getLastReleaseEvent(  )
  {
    return super.q_3(  );
  }

  public MouseEvent _getLastClickEvent(  )
  {
    return super.t_3(  );
  }
}

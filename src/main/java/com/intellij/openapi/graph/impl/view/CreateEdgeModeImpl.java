/*
 * Adapts an engine-side edge-creation mode handle to the public CreateEdgeMode peer interface, so
 * that calls made through the public API reach the engine object. Each peer method does one of two
 * things: it forwards its arguments to the method of the same name, minus the leading underscore,
 * on the held handle, or it throws IllegalStateException without condition. Public-API objects
 * that cross the boundary are converted on the way in with GraphBase.unwrap and on the way out
 * with GraphBase.wrap; these include views, parent and child modes, hit info and snap contexts.
 * Primitives, strings, listeners and AWT events pass through unchanged, and the peer keeps no
 * state of its own beyond the handle.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.CreateEdgeMode;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.MoveSnapContext;
import com.intellij.openapi.graph.view.ViewMode;

import graphengine.view.MoveSnapContextHandle;
import graphengine.view.HitInfoHandle;
import graphengine.view.Graph2DViewHandle;
import graphengine.view.CreateEdgeModeHandle;
import graphengine.view.ViewModeHandle;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * Implements only the peer interface and does not extend GraphBase, unlike the sibling renderer
 * and factory adapters in this package. A CreateEdgeMode facade therefore reaches the engine by
 * calling these underscore-prefixed methods.
 */
public class CreateEdgeModeImpl implements CreateEdgeMode.CreateEdgeModePeer
{
  /**
   * The single engine handle that every forwarding method talks to. It is assigned once in the
   * constructor and never reassigned, so a peer stays bound to one engine mode for its whole life.
   */
  private CreateEdgeModeHandle myDelegate;

  /**
   * Stores the handle as given, with no null check. A null handle would fail with a
   * NullPointerException only on the first forwarding call, not here.
   */
  public CreateEdgeModeImpl( CreateEdgeModeHandle _peer )
  {
    myDelegate = _peer;
  }

  /**
   * The coordinate-based mouse hooks, from here through the other button and shift variants below,
   * pass the two double coordinates straight to the engine. No conversion or rounding happens on
   * this side.
   */
  @Override
  public void _mousePressedLeft( double x, double y )
  {
    myDelegate.mousePressedLeft( x, y);
  }

  @Override
  public void _cancelEditing(  )
  {
    myDelegate.cancelEditing(  );
  }

  @Override
  public void _mouseShiftPressedLeft( double x, double y )
  {
    myDelegate.mouseShiftPressedLeft( x, y);
  }

  @Override
  public void _mouseDraggedLeft( double x, double y )
  {
    myDelegate.mouseDraggedLeft( x, y);
  }

  @Override
  public void _mouseReleasedLeft( double x, double y )
  {
    myDelegate.mouseReleasedLeft( x, y);
  }

  @Override
  public void _mouseShiftReleasedLeft( double x, double y )
  {
    myDelegate.mouseShiftReleasedLeft( x, y);
  }

  @Override
  public void _mouseReleasedRight( double x, double y )
  {
    myDelegate.mouseReleasedRight( x, y);
  }

  /**
   * Listener registration, both the global form and the per-property-name form, goes straight to
   * the engine. Property events are therefore fired by the engine object, not by this peer.
   */
  @Override
  public void _addPropertyChangeListener( PropertyChangeListener listener )
  {
    myDelegate.addPropertyChangeListener( listener);
  }

  @Override
  public void _addPropertyChangeListener( String name, PropertyChangeListener listener )
  {
    myDelegate.addPropertyChangeListener( name, listener);
  }

  @Override
  public void _removePropertyChangeListener( PropertyChangeListener listener )
  {
    myDelegate.removePropertyChangeListener( listener);
  }

  @Override
  public void _removePropertyChangeListener( String name, PropertyChangeListener listener )
  {
    myDelegate.removePropertyChangeListener( name, listener);
  }

  /**
   * The editing state is read from the engine. The matching setter further down always throws, so
   * this state can be observed through the peer but not changed through it.
   */
  @Override
  public boolean _isEditing(  )
  {
    return myDelegate.isEditing(  );
  }

  /**
   * Activation and its query are both delegated, so whether the mode is active is decided entirely
   * by the engine handle.
   */
  @Override
  public void _activate( boolean enabled )
  {
    myDelegate.activate( enabled);
  }

  @Override
  public boolean _isActive(  )
  {
    return myDelegate.isActive(  );
  }

  /**
   * The grid flag and the focus-grab flag are plain delegated properties. A value set here is what
   * the matching getter returns, as long as the engine stores it unchanged.
   */
  @Override
  public void _setGridMode( boolean enabled )
  {
    myDelegate.setGridMode( enabled);
  }

  @Override
  public boolean _isGridMode(  )
  {
    return myDelegate.isGridMode(  );
  }

  @Override
  public void _setGrabFocusEnabled( boolean enabled )
  {
    myDelegate.setGrabFocusEnabled( enabled);
  }

  @Override
  public boolean _isGrabFocusEnabled(  )
  {
    return myDelegate.isGrabFocusEnabled(  );
  }

  /**
   * Initialisation is delegated as a single call. Any order the engine needs between init,
   * activate and the mouse hooks has to be kept by the caller, because the peer adds no sequencing
   * of its own.
   */
  @Override
  public void _init(  )
  {
    myDelegate.init(  );
  }

  @Override
  public void _reactivateParent(  )
  {
    myDelegate.reactivateParent(  );
  }

  /**
   * The AWT MouseEvent hooks hand the original event object to the engine without copying or
   * translating it. The engine therefore sees the component-space event, not view coordinates.
   */
  @Override
  public void _mousePressed( MouseEvent event )
  {
    myDelegate.mousePressed( event);
  }

  @Override
  public void _mouseReleased( MouseEvent event )
  {
    myDelegate.mouseReleased( event);
  }

  @Override
  public void _mouseClicked( MouseEvent event )
  {
    myDelegate.mouseClicked( event);
  }

  @Override
  public void _mouseDragged( MouseEvent event )
  {
    myDelegate.mouseDragged( event);
  }

  @Override
  public void _mouseMoved( MouseEvent event )
  {
    myDelegate.mouseMoved( event);
  }

  @Override
  public void _mouseEntered( MouseEvent event )
  {
    myDelegate.mouseEntered( event);
  }

  @Override
  public void _mouseExited( MouseEvent event )
  {
    myDelegate.mouseExited( event);
  }

  /**
   * The mode name is stored and read on the engine side only.
   */
  @Override
  public void _setName( java.lang.String name )
  {
    myDelegate.setName( name);
  }

  @Override
  public java.lang.String _getName(  )
  {
    return myDelegate.getName(  );
  }

  @Override
  public void _mouseShiftPressedRight( double x, double y )
  {
    myDelegate.mouseShiftPressedRight( x, y);
  }

  @Override
  public void _mouseShiftPressedMiddle( double x, double y )
  {
    myDelegate.mouseShiftPressedMiddle( x, y);
  }

  @Override
  public void _mousePressedMiddle( double x, double y )
  {
    myDelegate.mousePressedMiddle( x, y);
  }

  @Override
  public void _mousePressedRight( double x, double y )
  {
    myDelegate.mousePressedRight( x, y);
  }

  @Override
  public void _mouseReleased( double x, double y )
  {
    myDelegate.mouseReleased( x, y);
  }

  @Override
  public void _mouseShiftReleasedRight( double x, double y )
  {
    myDelegate.mouseShiftReleasedRight( x, y);
  }

  @Override
  public void _mouseReleasedMiddle( double x, double y )
  {
    myDelegate.mouseReleasedMiddle( x, y);
  }

  @Override
  public void _mouseShiftReleasedMiddle( double x, double y )
  {
    myDelegate.mouseShiftReleasedMiddle( x, y);
  }

  @Override
  public void _mouseDraggedMiddle( double x, double y )
  {
    myDelegate.mouseDraggedMiddle( x, y);
  }

  @Override
  public void _mouseDraggedRight( double x, double y )
  {
    myDelegate.mouseDraggedRight( x, y);
  }

  @Override
  public void _mouseClicked( double x, double y )
  {
    myDelegate.mouseClicked( x, y);
  }

  @Override
  public void _mouseMoved( double x, double y )
  {
    myDelegate.mouseMoved( x, y);
  }

  /**
   * The modifier mask is an int that passes through unchanged; any meaning of its bits is defined
   * by the engine.
   */
  @Override
  public int _getModifierMask(  )
  {
    return myDelegate.getModifierMask(  );
  }

  @Override
  public void _setModifierMask( int value )
  {
    myDelegate.setModifierMask( value);
  }

  /**
   * The last-event getters return whatever MouseEvent the engine recorded, or whatever the engine
   * returns before any such event has happened. No wrapping is applied because MouseEvent is a
   * shared AWT type.
   */
  @Override
  public java.awt.event.MouseEvent _getLastPressEvent(  )
  {
    return myDelegate.getLastPressEvent(  );
  }

  @Override
  public java.awt.event.MouseEvent _getLastDragEvent(  )
  {
    return myDelegate.getLastDragEvent(  );
  }

  @Override
  public java.awt.event.MouseEvent _getLastMoveEvent(  )
  {
    return myDelegate.getLastMoveEvent(  );
  }

  @Override
  public java.awt.event.MouseEvent _getLastReleaseEvent(  )
  {
    return myDelegate.getLastReleaseEvent(  );
  }

  @Override
  public java.awt.event.MouseEvent _getLastClickEvent(  )
  {
    return myDelegate.getLastClickEvent(  );
  }

  /**
   * All three firePropertyChange overloads throw without condition. Property notifications can
   * only come from the engine, never be pushed in through the peer.
   */
  @Override
  public void _firePropertyChange( java.lang.String _s, java.lang.Object _o, java.lang.Object _o1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _firePropertyChange( java.lang.String _s, boolean _b, boolean _b1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _firePropertyChange( java.lang.String _s, int _i, int _i1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * Throws without condition, so editing state cannot be set through the peer even though
   * _isEditing can read it.
   */
  @Override
  public void _setEditing( boolean _b )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The public view is converted with GraphBase.unwrap and cast to the engine view handle before
   * forwarding. If the unwrapped object is not a Graph2DViewHandle, the cast raises
   * ClassCastException.
   */
  @Override
  public void _setActiveView( com.intellij.openapi.graph.view.Graph2DView _graph2DView )
  {
    myDelegate.setActiveView( (Graph2DViewHandle) GraphBase.unwrap( _graph2DView, Graph2DView.class) );
  }

  /**
   * Both setChild overloads unwrap only the child mode and pass the two or three MouseEvent
   * arguments through as given. The event arguments keep their order on the engine side.
   */
  @Override
  public void _setChild( com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1 )
  {
    myDelegate.setChild( (ViewModeHandle) GraphBase.unwrap( _viewMode, ViewMode.class) , _mouseEvent, _mouseEvent1);
  }

  @Override
  public void _setChild( com.intellij.openapi.graph.view.ViewMode _viewMode, java.awt.event.MouseEvent _mouseEvent, java.awt.event.MouseEvent _mouseEvent1, java.awt.event.MouseEvent _mouseEvent2 )
  {
    myDelegate.setChild( (ViewModeHandle) GraphBase.unwrap( _viewMode, ViewMode.class) , _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  /**
   * Throws without condition, while _setChild and _getChild are forwarded. Child modes can be
   * installed and read through the peer but not deactivated through it.
   */
  @Override
  public void _deactivateChild( com.intellij.openapi.graph.view.ViewMode _viewMode )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * Unwraps the parent mode and casts it to ViewModeHandle before handing it to the engine.
   * _getParent below wraps the engine's parent back into the public ViewMode type.
   */
  @Override
  public void _setParent( com.intellij.openapi.graph.view.ViewMode _viewMode )
  {
    myDelegate.setParent( (ViewModeHandle) GraphBase.unwrap( _viewMode, ViewMode.class) );
  }

  /**
   * The grid-snapping and coordinate-translation helpers, from _getGridX through _translateY,
   * throw without condition and never reach the engine.
   */
  @Override
  public double _getGridX( double _v )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public double _getGridY( double _v )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.Graph2D _getGraph2D(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public double _translateX( int _i )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public double _translateY( int _i )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * Both hit-info lookups and _getLastHitInfo throw without condition. Hit info can be pushed into
   * the engine through _setLastHitInfo but not read back through this peer.
   */
  @Override
  public com.intellij.openapi.graph.view.HitInfo _getHitInfo( java.awt.event.MouseEvent _mouseEvent )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.HitInfo _getHitInfo( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.HitInfo _getLastHitInfo(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * Unwraps the public HitInfo and casts it to HitInfoHandle before storing it on the engine side.
   */
  @Override
  public void _setLastHitInfo( com.intellij.openapi.graph.view.HitInfo _hitInfo )
  {
    myDelegate.setLastHitInfo( (HitInfoHandle) GraphBase.unwrap( _hitInfo, HitInfo.class) );
  }

  /**
   * Throws without condition, so modifier checks cannot go through the peer even though the mask
   * itself can be read and set.
   */
  @Override
  public boolean _isModifierPressed( java.awt.event.MouseEvent _mouseEvent )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The engine's parent handle is converted back to the public ViewMode type with GraphBase.wrap.
   * _getChild does the same for the child.
   */
  @Override
  public com.intellij.openapi.graph.view.ViewMode _getParent(  )
  {
    return (ViewMode) GraphBase.wrap( myDelegate.getParent(  ), ViewMode.class );
  }

  @Override
  public com.intellij.openapi.graph.view.ViewMode _getChild(  )
  {
    return (ViewMode) GraphBase.wrap( myDelegate.getChild(  ), ViewMode.class );
  }

  /**
   * The bend-creation switch and its query are delegated as a pair.
   */
  @Override
  public void _allowBendCreation( boolean enabled )
  {
    myDelegate.allowBendCreation( enabled);
  }

  @Override
  public boolean _doAllowBendCreation(  )
  {
    return myDelegate.doAllowBendCreation(  );
  }

  /**
   * The dummy realizer factories and getters, for both the edge and the source and target nodes,
   * throw without condition. No preview realizer can be created or obtained through the peer.
   */
  @Override
  public com.intellij.openapi.graph.view.EdgeRealizer _createDummyEdgeRealizer(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.EdgeRealizer _getDummyEdgeRealizer(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodeRealizer _createDummySourceNodeRealizer( com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodeRealizer _createDummyTargetNodeRealizer( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodeRealizer _getDummyTargetNodeRealizer(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodeRealizer _getDummySourceNodeRealizer(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The edge lifecycle callbacks from _edgeMoved through _sourceNodeDeclined throw without
   * condition. Acceptance and notification during edge creation are therefore never routed through
   * this peer.
   */
  @Override
  public void _edgeMoved( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _edgeCreated( com.intellij.openapi.graph.base.Edge _edge )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _cancelEdgeCreation(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _acceptSourceNode( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _sourceNodeDeclined( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The cancel key code is an int that passes through unchanged in both directions.
   */
  @Override
  public int _getCancelKeyCode(  )
  {
    return myDelegate.getCancelKeyCode(  );
  }

  @Override
  public void _setCancelKeyCode( int _i )
  {
    myDelegate.setCancelKeyCode( _i);
  }

  /**
   * The snap context is wrapped on the way out and unwrapped and cast to MoveSnapContextHandle on
   * the way in. The public object and the engine handle therefore stay paired across calls.
   */
  @Override
  public com.intellij.openapi.graph.view.MoveSnapContext _getSnapContext(  )
  {
    return (MoveSnapContext) GraphBase.wrap( myDelegate.getSnapContext(  ), MoveSnapContext.class );
  }

  @Override
  public void _setSnapContext( com.intellij.openapi.graph.view.MoveSnapContext _moveSnapContext )
  {
    myDelegate.setSnapContext( (MoveSnapContextHandle) GraphBase.unwrap( _moveSnapContext, MoveSnapContext.class) );
  }

  /**
   * Throws without condition. A snap context has to come from _getSnapContext or be supplied
   * through _setSnapContext.
   */
  @Override
  public com.intellij.openapi.graph.view.MoveSnapContext _createSnapContext(  )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The boolean options from here through _setUsingNodeCenterSnapping are getter and setter pairs
   * that each read or write the same engine property.
   */
  @Override
  public boolean _isFuzzyTargetPortDetermination(  )
  {
    return myDelegate.isFuzzyTargetPortDetermination(  );
  }

  @Override
  public void _setFuzzyTargetPortDetermination( boolean _b )
  {
    myDelegate.setFuzzyTargetPortDetermination( _b);
  }

  @Override
  public boolean _isNodePortAware(  )
  {
    return myDelegate.isNodePortAware(  );
  }

  @Override
  public void _setNodePortAware( boolean _b )
  {
    myDelegate.setNodePortAware( _b);
  }

  @Override
  public boolean _isIndicatingTargetNode(  )
  {
    return myDelegate.isIndicatingTargetNode(  );
  }

  @Override
  public void _setIndicatingTargetNode( boolean _b )
  {
    myDelegate.setIndicatingTargetNode( _b);
  }

  @Override
  public boolean _isRemovingInnerBends(  )
  {
    return myDelegate.isRemovingInnerBends(  );
  }

  @Override
  public void _setRemovingInnerBends( boolean _b )
  {
    myDelegate.setRemovingInnerBends( _b);
  }

  @Override
  public boolean _isSnappingOrthogonalSegments(  )
  {
    return myDelegate.isSnappingOrthogonalSegments(  );
  }

  @Override
  public void _setSnappingOrthogonalSegments( boolean _b )
  {
    myDelegate.setSnappingOrthogonalSegments( _b);
  }

  /**
   * The snapping distance for orthogonal segments passes through as a double. This peer neither
   * checks nor limits its range.
   */
  @Override
  public double _getSnapToOrthogonalSegmentsDistance(  )
  {
    return myDelegate.getSnapToOrthogonalSegmentsDistance(  );
  }

  @Override
  public void _setSnapToOrthogonalSegmentsDistance( double _v )
  {
    myDelegate.setSnapToOrthogonalSegmentsDistance( _v);
  }

  @Override
  public boolean _isUsingNodeCenterSnapping(  )
  {
    return myDelegate.isUsingNodeCenterSnapping(  );
  }

  @Override
  public void _setUsingNodeCenterSnapping( boolean _b )
  {
    myDelegate.setUsingNodeCenterSnapping( _b);
  }

  /**
   * The self-loop permission is a delegated setter and query pair, like the bend-creation switch
   * above.
   */
  @Override
  public void _allowSelfloopCreation( boolean _b )
  {
    myDelegate.allowSelfloopCreation( _b);
  }

  @Override
  public boolean _doAllowSelfloopCreation(  )
  {
    return myDelegate.doAllowSelfloopCreation(  );
  }

  /**
   * The node, port and bend helpers from _getSourceNode through _determineHitNode all throw
   * without condition, except for the forwarded disable-snapping modifier pair in between. The
   * engine's own logic is never reachable through them.
   */
  @Override
  public com.intellij.openapi.graph.base.Node _getSourceNode( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.geom.YPoint _getSourcePortOffset( boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodePort _getSourceNodePort( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _removeBend( com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, int _i )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The disable-snapping modifier is an int that passes through unchanged in both directions.
   */
  @Override
  public int _getDisableSnappingModifier(  )
  {
    return myDelegate.getDisableSnappingModifier(  );
  }

  @Override
  public void _setDisableSnappingModifier( int _i )
  {
    myDelegate.setDisableSnappingModifier( _i);
  }

  /**
   * Throws without condition, while the modifier value itself can be read and set through the
   * neighbouring methods.
   */
  @Override
  public boolean _isDisableSnappingModifierPressed( java.awt.event.MouseEvent _mouseEvent )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.HitInfo _createTargetNodeHitInfo( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.base.Node _getTargetNode( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _addBend( com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.geom.YPoint _getTargetPortOffset( boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.view.NodePort _getTargetNodePort( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.geom.YPoint _getTargetPortOffset( com.intellij.openapi.graph.base.Edge _edge, boolean _b, com.intellij.openapi.graph.base.Node _node, double _v, double _v1, boolean _b1, double _v2, double _v3 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.base.Edge _createEdge( com.intellij.openapi.graph.view.Graph2D _graph2D, com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, com.intellij.openapi.graph.view.EdgeRealizer _edgeRealizer )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _acceptBend( com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _isFirstSegmentVertical( int _i, int _i1, com.intellij.openapi.graph.base.Node _node )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public com.intellij.openapi.graph.base.Node _determineHitNode( com.intellij.openapi.graph.view.Graph2D _graph2D, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  /**
   * The orthogonal-creation and early-canceling flags are delegated getter and setter pairs.
   */
  @Override
  public boolean _isOrthogonalEdgeCreation(  )
  {
    return myDelegate.isOrthogonalEdgeCreation(  );
  }

  @Override
  public void _setOrthogonalEdgeCreation( boolean _b )
  {
    myDelegate.setOrthogonalEdgeCreation( _b);
  }

  @Override
  public boolean _isEarlyEdgeCancelingEnabled(  )
  {
    return myDelegate.isEarlyEdgeCancelingEnabled(  );
  }

  @Override
  public void _setEarlyEdgeCancelingEnabled( boolean _b )
  {
    myDelegate.setEarlyEdgeCancelingEnabled( _b);
  }

  /**
   * The group border width passes through as an int, without any range check on this side.
   */
  @Override
  public void _setGroupBorderWidth( int _i )
  {
    myDelegate.setGroupBorderWidth( _i);
  }

  @Override
  public int _getGroupBorderWidth(  )
  {
    return myDelegate.getGroupBorderWidth(  );
  }

  /**
   * The flag for connecting on group node labels is a delegated getter and setter pair.
   */
  @Override
  public boolean _isConnectOnGroupNodeLabelEnabled(  )
  {
    return myDelegate.isConnectOnGroupNodeLabelEnabled(  );
  }

  @Override
  public void _setConnectOnGroupNodeLabelEnabled( boolean _b )
  {
    myDelegate.setConnectOnGroupNodeLabelEnabled( _b);
  }

  /**
   * The label hit-info factory, the indicator bounds and drawing hooks, and the target and port
   * accept or decline callbacks below all throw without condition. Painting of target indicators
   * therefore cannot be triggered through the peer.
   */
  @Override
  public com.intellij.openapi.graph.view.HitInfo _createLabelHitInfo( double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public java.awt.geom.Rectangle2D _getTargetNodeIndicatorBounds( com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _drawTargetNodeIndicator( java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodeRealizer _nodeRealizer )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _drawTargetPortIndicator( java.awt.Graphics2D _graphics2D, com.intellij.openapi.graph.view.NodePort _nodePort )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _sourceNodePortDeclined( com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _acceptSourceNodePort( com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _targetNodeDeclined( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _acceptTargetNode( com.intellij.openapi.graph.base.Node _node, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public void _targetNodePortDeclined( com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

  @Override
  public boolean _acceptTargetNodePort( com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.view.NodePort _nodePort, double _v, double _v1 )
  {
    throw new IllegalStateException( "Must not be invoked" );
  }

}

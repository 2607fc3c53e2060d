/*
 * Puts the graph library's interaction mode behind a ViewMode object. Construction gets a peer
 * from GraphBase.createPeer, and every public method is a one-line call to the same-named
 * underscore method of ViewModePeer. That typed view of the peer is resolved on first use and then
 * cached. It is the raw peer when that already implements ViewModePeer, and a GraphBase.wrap
 * adapter otherwise. The peer holds mouse handling, the editing and activation flags, grid
 * settings, listeners, hit results and the parent and child links, so this class stores nothing
 * but the two peer references.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.impl.GraphBase;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

/**
 * An interaction mode of a graph view. Its library peer, made when the mode is made, is what the view runs; the
 * peer calls the mode back, and GraphBase.unwrap gives the peer. By default each method hands on to the peer's
 * underscore method, the library's behaviour; a subclass overrides what it changes.
 */
public class ViewMode
{
  /**
   * What the peers of all modes do.
   */
  public interface ViewModePeer
  {
    /**
     * A peer must implement both families: the handlers taking a double pair and the MouseEvent
     * handlers further down.
     */
    void _mousePressedLeft(double x, double y);
    void _cancelEditing();
    void _mouseShiftPressedLeft(double x, double y);
    void _mouseDraggedLeft(double x, double y);
    void _mouseReleasedLeft(double x, double y);
    void _mouseShiftReleasedLeft(double x, double y);
    void _mouseReleasedRight(double x, double y);
    void _addPropertyChangeListener(PropertyChangeListener listener);
    void _addPropertyChangeListener(String s, PropertyChangeListener listener);
    void _removePropertyChangeListener(PropertyChangeListener listener);
    void _removePropertyChangeListener(String s, PropertyChangeListener listener);
    boolean _isEditing();
    void _activate(boolean b);
    boolean _isActive();
    void _setGridMode(boolean b);
    boolean _isGridMode();
    void _setGrabFocusEnabled(boolean b);
    boolean _isGrabFocusEnabled();
    void _init();
    void _reactivateParent();
    void _mousePressed(MouseEvent event);
    void _mouseReleased(MouseEvent event);
    void _mouseClicked(MouseEvent event);
    void _mouseDragged(MouseEvent event);
    void _mouseMoved(MouseEvent event);
    void _mouseEntered(MouseEvent event);
    void _mouseExited(MouseEvent event);
    void _setName(String s);
    String _getName();
    void _mouseShiftPressedRight(double x, double y);
    void _mouseShiftPressedMiddle(double x, double y);
    void _mousePressedMiddle(double x, double y);
    void _mousePressedRight(double x, double y);
    void _mouseReleased(double x, double y);
    void _mouseShiftReleasedRight(double x, double y);
    void _mouseReleasedMiddle(double x, double y);
    void _mouseShiftReleasedMiddle(double x, double y);
    void _mouseDraggedMiddle(double x, double y);
    void _mouseDraggedRight(double x, double y);
    void _mouseClicked(double x, double y);
    void _mouseMoved(double x, double y);
    int _getModifierMask();
    void _setModifierMask(int i);
    MouseEvent _getLastPressEvent();
    MouseEvent _getLastDragEvent();
    MouseEvent _getLastMoveEvent();
    MouseEvent _getLastReleaseEvent();
    MouseEvent _getLastClickEvent();
    /**
     * Three overloads, in the manner of java.beans.PropertyChangeSupport, for Object, boolean and
     * int old and new values.
     */
    void _firePropertyChange(String _s, Object _o, Object _o1);
    void _firePropertyChange(String _s, boolean _b, boolean _b1);
    void _firePropertyChange(String _s, int _i, int _i1);
    void _setEditing(boolean _b);
    void _setActiveView(Graph2DView _graph2DView);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1);
    void _setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2);
    void _deactivateChild(ViewMode _viewMode);
    void _setParent(ViewMode _viewMode);
    double _getGridX(double _v);
    double _getGridY(double _v);
    Graph2D _getGraph2D();
    double _translateX(int _i);
    double _translateY(int _i);
    HitInfo _getHitInfo(MouseEvent _mouseEvent);
    HitInfo _getHitInfo(double _v, double _v1);
    HitInfo _getLastHitInfo();
    void _setLastHitInfo(HitInfo _hitInfo);
    boolean _isModifierPressed(MouseEvent _mouseEvent);
    ViewMode _getParent();
    ViewMode _getChild();
  }

  /**
   * Field initialisers run after the superclass constructor and before any subclass field or
   * constructor body, so createPeer receives a this whose subclass fields are still unset. Being
   * final, one peer serves the mode for its whole life.
   */
  private final Object myPeer = GraphBase.createPeer(this);

  /**
   * Null until peer() first runs, then the ViewModePeer view of myPeer.
   */
  private ViewModePeer myViewModePeer;

  /**
   * Gives the untyped object from createPeer, not the possibly wrapped view that the forwarding
   * methods go through.
   */
  public Object _getPeer()
  {
    return myPeer;
  }

  /**
   * The peer as the given peer interface: the library peer itself if it implements it, else its adapter.
   */
  protected Object _peer(final Class<?> peerType)
  {
    // Example: if the peer already implements ViewModePeer, _peer(ViewModePeer.class) returns
    // myPeer itself and no adapter is built. Any other peer is handed to GraphBase.wrap with the
    // requested type.
    return peerType.isInstance(myPeer) ? myPeer : GraphBase.wrap(myPeer, peerType);
  }

  private ViewModePeer peer()
  {
    // The cast relies on _peer yielding an instance of the requested type. The isInstance branch
    // guarantees this, and if the wrap result were of another type, a ClassCastException would be
    // thrown here.
    if (myViewModePeer == null) myViewModePeer = (ViewModePeer)_peer(ViewModePeer.class);
    return myViewModePeer;
  }

  public void mousePressedLeft(double x, double y)
  {
    peer()._mousePressedLeft(x, y);
  }

  /**
   * The editing state lives in the peer, and this method, isEditing and setEditing all act on that
   * one peer.
   */
  public void cancelEditing()
  {
    peer()._cancelEditing();
  }

  public void mouseShiftPressedLeft(double x, double y)
  {
    peer()._mouseShiftPressedLeft(x, y);
  }

  public void mouseDraggedLeft(double x, double y)
  {
    peer()._mouseDraggedLeft(x, y);
  }

  public void mouseReleasedLeft(double x, double y)
  {
    peer()._mouseReleasedLeft(x, y);
  }

  public void mouseShiftReleasedLeft(double x, double y)
  {
    peer()._mouseShiftReleasedLeft(x, y);
  }

  public void mouseReleasedRight(double x, double y)
  {
    peer()._mouseReleasedRight(x, y);
  }

  /**
   * Listener add and remove, like firePropertyChange below, go to the same peer object, so
   * registration and firing meet there.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    peer()._addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String s, PropertyChangeListener listener)
  {
    peer()._addPropertyChangeListener(s, listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    peer()._removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String s, PropertyChangeListener listener)
  {
    peer()._removePropertyChangeListener(s, listener);
  }

  public boolean isEditing()
  {
    return peer()._isEditing();
  }

  /**
   * Activation is stored by the peer, and isActive reads it back from there.
   */
  public void activate(boolean b)
  {
    peer()._activate(b);
  }

  public boolean isActive()
  {
    return peer()._isActive();
  }

  public void setGridMode(boolean b)
  {
    peer()._setGridMode(b);
  }

  public boolean isGridMode()
  {
    return peer()._isGridMode();
  }

  public void setGrabFocusEnabled(boolean b)
  {
    peer()._setGrabFocusEnabled(b);
  }

  public boolean isGrabFocusEnabled()
  {
    return peer()._isGrabFocusEnabled();
  }

  public void init()
  {
    peer()._init();
  }

  public void reactivateParent()
  {
    peer()._reactivateParent();
  }

  /**
   * The MouseEvent forms. Calls with two doubles go to the coordinate forms instead, because Java
   * picks the overload by argument type.
   */
  public void mousePressed(MouseEvent event)
  {
    peer()._mousePressed(event);
  }

  public void mouseReleased(MouseEvent event)
  {
    peer()._mouseReleased(event);
  }

  public void mouseClicked(MouseEvent event)
  {
    peer()._mouseClicked(event);
  }

  public void mouseDragged(MouseEvent event)
  {
    peer()._mouseDragged(event);
  }

  public void mouseMoved(MouseEvent event)
  {
    peer()._mouseMoved(event);
  }

  public void mouseEntered(MouseEvent event)
  {
    peer()._mouseEntered(event);
  }

  public void mouseExited(MouseEvent event)
  {
    peer()._mouseExited(event);
  }

  public void setName(String s)
  {
    peer()._setName(s);
  }

  public String getName()
  {
    return peer()._getName();
  }

  public void mouseShiftPressedRight(double x, double y)
  {
    peer()._mouseShiftPressedRight(x, y);
  }

  public void mouseShiftPressedMiddle(double x, double y)
  {
    peer()._mouseShiftPressedMiddle(x, y);
  }

  public void mousePressedMiddle(double x, double y)
  {
    peer()._mousePressedMiddle(x, y);
  }

  public void mousePressedRight(double x, double y)
  {
    peer()._mousePressedRight(x, y);
  }

  /**
   * Example: mouseReleased(3.0, 4.0) lands here, while mouseReleased(event) goes to the MouseEvent
   * form above.
   */
  public void mouseReleased(double x, double y)
  {
    peer()._mouseReleased(x, y);
  }

  public void mouseShiftReleasedRight(double x, double y)
  {
    peer()._mouseShiftReleasedRight(x, y);
  }

  public void mouseReleasedMiddle(double x, double y)
  {
    peer()._mouseReleasedMiddle(x, y);
  }

  public void mouseShiftReleasedMiddle(double x, double y)
  {
    peer()._mouseShiftReleasedMiddle(x, y);
  }

  public void mouseDraggedMiddle(double x, double y)
  {
    peer()._mouseDraggedMiddle(x, y);
  }

  public void mouseDraggedRight(double x, double y)
  {
    peer()._mouseDraggedRight(x, y);
  }

  public void mouseClicked(double x, double y)
  {
    peer()._mouseClicked(x, y);
  }

  public void mouseMoved(double x, double y)
  {
    peer()._mouseMoved(x, y);
  }

  /**
   * The mask is held by the peer, and isModifierPressed further down is answered by the peer as
   * well.
   */
  public int getModifierMask()
  {
    return peer()._getModifierMask();
  }

  public void setModifierMask(int i)
  {
    peer()._setModifierMask(i);
  }

  /**
   * These five getLast*Event methods return what the peer recorded, since nothing is kept in this
   * class.
   */
  public MouseEvent getLastPressEvent()
  {
    return peer()._getLastPressEvent();
  }

  public MouseEvent getLastDragEvent()
  {
    return peer()._getLastDragEvent();
  }

  public MouseEvent getLastMoveEvent()
  {
    return peer()._getLastMoveEvent();
  }

  public MouseEvent getLastReleaseEvent()
  {
    return peer()._getLastReleaseEvent();
  }

  public MouseEvent getLastClickEvent()
  {
    return peer()._getLastClickEvent();
  }

  /**
   * Java picks the overload by argument types. firePropertyChange("p", 1, 2) goes to the int form,
   * ("p", true, false) to the boolean form, and a mixed pair such as 1 and null comes here boxed.
   */
  public void firePropertyChange(String _s, Object _o, Object _o1)
  {
    peer()._firePropertyChange(_s, _o, _o1);
  }

  public void firePropertyChange(String _s, boolean _b, boolean _b1)
  {
    peer()._firePropertyChange(_s, _b, _b1);
  }

  public void firePropertyChange(String _s, int _i, int _i1)
  {
    peer()._firePropertyChange(_s, _i, _i1);
  }

  public void setEditing(boolean _b)
  {
    peer()._setEditing(_b);
  }

  public void setActiveView(Graph2DView _graph2DView)
  {
    peer()._setActiveView(_graph2DView);
  }

  /**
   * Overloads differ by count: three arguments pass two mouse events, and the four-argument form
   * below passes three.
   */
  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1);
  }

  public void setChild(ViewMode _viewMode, MouseEvent _mouseEvent, MouseEvent _mouseEvent1, MouseEvent _mouseEvent2)
  {
    peer()._setChild(_viewMode, _mouseEvent, _mouseEvent1, _mouseEvent2);
  }

  public void deactivateChild(ViewMode _viewMode)
  {
    peer()._deactivateChild(_viewMode);
  }

  /**
   * Parent and child links are kept by the peer, and getParent and getChild read them back from
   * it.
   */
  public void setParent(ViewMode _viewMode)
  {
    peer()._setParent(_viewMode);
  }

  /**
   * Takes and returns a double for one axis, and getGridY does the same for y.
   */
  public double getGridX(double _v)
  {
    return peer()._getGridX(_v);
  }

  public double getGridY(double _v)
  {
    return peer()._getGridY(_v);
  }

  public Graph2D getGraph2D()
  {
    return peer()._getGraph2D();
  }

  /**
   * Takes an int and returns a double, and translateY does the same for y.
   */
  public double translateX(int _i)
  {
    return peer()._translateX(_i);
  }

  public double translateY(int _i)
  {
    return peer()._translateY(_i);
  }

  /**
   * One overload works from a MouseEvent and the other from two doubles. getLastHitInfo and
   * setLastHitInfo read and replace a result the peer stores.
   */
  public HitInfo getHitInfo(MouseEvent _mouseEvent)
  {
    return peer()._getHitInfo(_mouseEvent);
  }

  public HitInfo getHitInfo(double _v, double _v1)
  {
    return peer()._getHitInfo(_v, _v1);
  }

  public HitInfo getLastHitInfo()
  {
    return peer()._getLastHitInfo();
  }

  public void setLastHitInfo(HitInfo _hitInfo)
  {
    peer()._setLastHitInfo(_hitInfo);
  }

  public boolean isModifierPressed(MouseEvent _mouseEvent)
  {
    return peer()._isModifierPressed(_mouseEvent);
  }

  /**
   * Returns whatever ViewMode the peer holds as parent, since this class keeps no link of its own.
   */
  public ViewMode getParent()
  {
    return peer()._getParent();
  }

  public ViewMode getChild()
  {
    return peer()._getChild();
  }
}

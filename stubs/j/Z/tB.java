// Stand-in for the graph library's view mode (obfuscated j.Z.tB; graph.view.ViewModeHandle and
// graphengine.view.ViewModeHandle are its other names): takes the mouse events of the view it is active in, or of its
// parent mode, hands them to its child mode if it has one, else on to the callbacks of the button used, in world
// coordinates. The callbacks do nothing here; modes override them.
package j.Z;

import graphengine.view.Graph2DViewHandle;
import graphengine.view.HitInfoHandle;
import graphengine.view.ViewModeHandle;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.SwingUtilities;

/**
 * In this stub grid mode, focus grabbing and the modifier mask are only stored and never read by
 * the event dispatch. The methods taking a name and two values, those taking a single double or
 * int, and a few other queries throw UnsupportedOperationException.
 */
public class tB extends graph.view.ViewModeHandle {
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
  protected jN view;
  private tB parent;
  private tB child;
  private boolean active;
  private boolean editing;
  private boolean gridMode;
  private boolean grabFocusEnabled;
  private String name;
  private int modifierMask;
  private HitInfoHandle lastHitInfo;
  private MouseEvent lastPressEvent;
  private MouseEvent lastReleaseEvent;
  private MouseEvent lastDragEvent;
  private MouseEvent lastMoveEvent;
  private MouseEvent lastClickEvent;

  public tB() {
  }

  /** A mode for the view of the given container. */
  public tB(B7 container) {
    view = (jN)container;
  }

  void activeView(jN view) {
    if (this.view != null) {
      this.view.removeMouseListener(this);
      this.view.removeMouseMotionListener(this);
    }
    setActiveView(view);
    activate(view != null);
    if (view != null) {
      view.addMouseListener(this);
      view.addMouseMotionListener(this);
    }
  }

  public void setActiveView(Graph2DViewHandle view) {
    this.view = (jN)view;
  }

  public void activate(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }

  public void init() {
  }

  public void setChild(ViewModeHandle child, MouseEvent press, MouseEvent release) {
    setChild(child, press, release, null);
  }

  /** Makes the mode the child that gets this mode's events, and hands it the events given. */
  public void setChild(ViewModeHandle child, MouseEvent press, MouseEvent release, MouseEvent move) {
    // The parent stays active here and keeps taking the view's events, handing each one on while
    // the child is set. The child gets the view but is not added as a mouse listener, so it sees
    // events only through this mode.
    this.child = (tB)child;
    this.child.parent = this;
    this.child.setActiveView(view);
    this.child.activate(true);
    if (press != null) this.child.mousePressed(press);
    if (release != null) this.child.mouseReleased(release);
    if (move != null) this.child.mouseMoved(move);
  }

  public tB getChild() {
    return child;
  }

  public void setParent(ViewModeHandle parent) {
    this.parent = (tB)parent;
  }

  public tB getParent() {
    return parent;
  }

  /** Gives the events back to the parent mode. */
  public void reactivateParent() {
    // Only deactivates this mode and clears the parent's link to it. The parent was never
    // deactivated in this stub, so nothing else changes; a mode without a parent just goes
    // inactive.
    activate(false);
    if (parent != null) parent.child = null;
  }

  public void setEditing(boolean editing) {
    boolean old = this.editing;
    this.editing = editing;
    listeners.firePropertyChange("editing", old, editing);
  }

  public boolean isEditing() {
    return editing;
  }

  public void cancelEditing() {
    setEditing(false);
  }

  public void setGridMode(boolean gridMode) {
    this.gridMode = gridMode;
  }

  public boolean isGridMode() {
    return gridMode;
  }

  public void setGrabFocusEnabled(boolean grabFocusEnabled) {
    this.grabFocusEnabled = grabFocusEnabled;
  }

  public boolean isGrabFocusEnabled() {
    return grabFocusEnabled;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setModifierMask(int modifierMask) {
    this.modifierMask = modifierMask;
  }

  public int getModifierMask() {
    return modifierMask;
  }

  public void setLastHitInfo(HitInfoHandle lastHitInfo) {
    this.lastHitInfo = lastHitInfo;
  }

  public HitInfoHandle getLastHitInfo() {
    return lastHitInfo;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(name, listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    listeners.removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String name, PropertyChangeListener listener) {
    listeners.removePropertyChangeListener(name, listener);
  }

  public MouseEvent getLastPressEvent() {
    return lastPressEvent;
  }

  public MouseEvent getLastReleaseEvent() {
    return lastReleaseEvent;
  }

  public MouseEvent getLastDragEvent() {
    return lastDragEvent;
  }

  public MouseEvent getLastMoveEvent() {
    return lastMoveEvent;
  }

  public MouseEvent getLastClickEvent() {
    return lastClickEvent;
  }

  private double x(MouseEvent e) {
    return view.N_15(e.getX());
  }

  private double y(MouseEvent e) {
    return view.j_30(e.getY());
  }

  @Override
  public void mousePressed(MouseEvent e) {
    lastPressEvent = e;
    if (child != null) {
      child.mousePressed(e);
    }
    else if (SwingUtilities.isLeftMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftPressedLeft(x(e), y(e)); else mousePressedLeft(x(e), y(e));
    }
    else if (SwingUtilities.isMiddleMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftPressedMiddle(x(e), y(e)); else mousePressedMiddle(x(e), y(e));
    }
    else if (SwingUtilities.isRightMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftPressedRight(x(e), y(e)); else mousePressedRight(x(e), y(e));
    }
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    lastReleaseEvent = e;
    if (child != null) {
      child.mouseReleased(e);
    }
    else if (SwingUtilities.isLeftMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftReleasedLeft(x(e), y(e)); else mouseReleasedLeft(x(e), y(e));
    }
    else if (SwingUtilities.isMiddleMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftReleasedMiddle(x(e), y(e)); else mouseReleasedMiddle(x(e), y(e));
    }
    else if (SwingUtilities.isRightMouseButton(e)) {
      if (e.isShiftDown()) mouseShiftReleasedRight(x(e), y(e)); else mouseReleasedRight(x(e), y(e));
    }
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    lastDragEvent = e;
    if (child != null) child.mouseDragged(e);
    else if (SwingUtilities.isLeftMouseButton(e)) mouseDraggedLeft(x(e), y(e));
    else if (SwingUtilities.isMiddleMouseButton(e)) mouseDraggedMiddle(x(e), y(e));
    else if (SwingUtilities.isRightMouseButton(e)) mouseDraggedRight(x(e), y(e));
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    lastMoveEvent = e;
    if (child != null) child.mouseMoved(e); else mouseMoved(x(e), y(e));
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    lastClickEvent = e;
    if (child != null) child.mouseClicked(e); else mouseClicked(x(e), y(e));
  }

  public void mousePressedLeft(double x, double y) {
  }

  public void mousePressedMiddle(double x, double y) {
  }

  public void mousePressedRight(double x, double y) {
  }

  public void mouseShiftPressedLeft(double x, double y) {
  }

  public void mouseShiftPressedMiddle(double x, double y) {
  }

  public void mouseShiftPressedRight(double x, double y) {
  }

  /**
   * The dispatch in this stub never calls this one; releases go only to the per-button callbacks.
   */
  public void mouseReleased(double x, double y) {
  }

  public void mouseReleasedLeft(double x, double y) {
  }

  public void mouseReleasedMiddle(double x, double y) {
  }

  public void mouseReleasedRight(double x, double y) {
  }

  public void mouseShiftReleasedLeft(double x, double y) {
  }

  public void mouseShiftReleasedMiddle(double x, double y) {
  }

  public void mouseShiftReleasedRight(double x, double y) {
  }

  public void mouseDraggedLeft(double x, double y) {
  }

  public void mouseDraggedMiddle(double x, double y) {
  }

  public void mouseDraggedRight(double x, double y) {
  }

  public void mouseMoved(double x, double y) {
  }

  public void mouseClicked(double x, double y) {
  }

  public void N(PropertyChangeListener p0) {
    addPropertyChangeListener(p0);
  }

  public void N(String p0, PropertyChangeListener p1) {
    addPropertyChangeListener(p0, p1);
  }

  public void j(PropertyChangeListener p0) {
    removePropertyChangeListener(p0);
  }

  public void j(String p0, PropertyChangeListener p1) {
    removePropertyChangeListener(p0, p1);
  }

  public boolean j() {
    return isEditing();
  }

  public boolean q() {
    return isActive();
  }

  public void j(boolean p0) {
    setGridMode(p0);
  }

  public boolean h() {
    return isGridMode();
  }

  public void t(boolean p0) {
    setGrabFocusEnabled(p0);
  }

  public boolean N() {
    return isGrabFocusEnabled();
  }

  public void j(String p0) {
    setName(p0);
  }

  public String j_7() {
    return getName();
  }

  public int j_10() {
    return getModifierMask();
  }

  public void j_11(int p0) {
    setModifierMask(p0);
  }

  public MouseEvent h_3() {
    return getLastPressEvent();
  }

  public MouseEvent N_5() {
    return getLastDragEvent();
  }

  public MouseEvent j_12() {
    return getLastMoveEvent();
  }

  public MouseEvent q_3() {
    return getLastReleaseEvent();
  }

  public MouseEvent t_3() {
    return getLastClickEvent();
  }

  public void j(tB p0, MouseEvent p1, MouseEvent p2) {
    setChild(p0, p1, p2);
  }

  public void j(tB p0, MouseEvent p1, MouseEvent p2, MouseEvent p3) {
    setChild(p0, p1, p2, p3);
  }

  public void N(tB p0) {
    setParent(p0);
  }

  public void j(bp p0) {
    setLastHitInfo(p0);
  }

  public tB N_4() {
    return getParent();
  }

  public tB j_4() {
    return getChild();
  }

  public void j(String p0, Object p1, Object p2) {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, boolean p1, boolean p2) {
    throw new UnsupportedOperationException();
  }

  public void j(String p0, int p1, int p2) {
    throw new UnsupportedOperationException();
  }

  public void j(tB p0) {
    throw new UnsupportedOperationException();
  }

  public double j(double p0) {
    throw new UnsupportedOperationException();
  }

  public double N(double p0) {
    throw new UnsupportedOperationException();
  }

  public Object j_6() {
    return view == null ? null : view.j_8();
  }

  public double N(int p0) {
    throw new UnsupportedOperationException();
  }

  public double j(int p0) {
    throw new UnsupportedOperationException();
  }

  /** The hit at the event's point, in the graph of the view. */
  public Object j(MouseEvent p0) {
    return j(x(p0), y(p0));
  }

  /** The hit at the world point, in the graph of the view; an edge within three pixels counts. */
  public Object j(double p0, double p1) {
    // Three view pixels are turned into world units by dividing by the view's j_21 value: when
    // that is 2, the tolerance is 1.5. The result is not stored as the last hit info.
    return new bp(view.j_8(), p0, p1, 3 / view.j_21());
  }

  public bp j_8() {
    return (bp)getLastHitInfo();
  }

  public boolean j_9(MouseEvent p0) {
    throw new UnsupportedOperationException();
  }
}

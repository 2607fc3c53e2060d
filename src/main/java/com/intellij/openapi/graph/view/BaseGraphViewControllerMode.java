/*
 * A view mode that owns an edit, a navigation and a magnifier child mode and switches between them
 * from Ctrl and Alt state. That state comes from mouse events, from key bindings on a Swing
 * component, and from focus loss. Each mouse handler records the event, picks the proper child,
 * then hands the event to the superclass. setActiveMode unwinds the current child chain, installs
 * the new child, tells the builder and replays the last mouse position to it. Ctrl+arrow keys
 * shift the selected nodes, wrapped in before and after listener events. initialize installs edit
 * mode as the first child.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.event.GraphBuilderEvent;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;
import com.intellij.util.EventDispatcher;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseGraphViewControllerMode extends ViewMode implements FocusListener {
  /**
   * Distance in realizer coordinates that each Ctrl+arrow press shifts a selected node along one
   * axis.
   */
  protected static final int OUR_NODE_MOVEMENT_SPEED = 20;
  @NotNull
  private final GraphBuilder<?, ?> myBuilder;
  @NotNull
  private final EventDispatcher<GraphBuilderListener> myDispatcher;
  @NotNull
  private final EditMode myEditMode;
  @NotNull
  private final NavigationMode myNaviMode;
  @NotNull
  private final MagnifierViewMode myZoomMode;
  /**
   * Null until the first recorded mouse event; setActiveMode replays it so a newly activated mode
   * learns the pointer position.
   */
  @Nullable
  private MouseEvent myLastMouseEvent;

  public BaseGraphViewControllerMode(@NotNull GraphBuilder<?, ?> builder, @NotNull EventDispatcher<GraphBuilderListener> dispatcher,
                                     @NotNull EditMode editMode, @NotNull NavigationMode navigationMode,
                                     @NotNull MagnifierViewMode zoomMode) {
    myBuilder = builder;
    myDispatcher = dispatcher;
    myEditMode = editMode;
    myNaviMode = navigationMode;
    myZoomMode = zoomMode;
  }

  public void initialize() {
    setActiveMode(myEditMode);
  }

  @Override
  public void mouseEntered(@NotNull MouseEvent mouseEvent) {
    setLastMouseEvent(mouseEvent);
    super.mouseEntered(mouseEvent);
  }

  @Override
  public void mouseExited(@NotNull MouseEvent mouseEvent) {
    // Leaving the component drops back to edit mode, so navigation or magnifier mode does not stay
    // active while the pointer is outside; this event is not recorded as the last one.
    if (!getEditMode().isActive()) {
      setActiveMode(getEditMode());
    }
    super.mouseExited(mouseEvent);
  }

  @Override
  public void mousePressed(@NotNull MouseEvent mouseEvent) {
    setLastMouseEvent(mouseEvent);
    ensureThatProperModeIsActive(mouseEvent);
    super.mousePressed(mouseEvent);
  }

  @Override
  public void mouseMoved(@NotNull MouseEvent mouseEvent) {
    setLastMouseEvent(mouseEvent);
    ensureThatProperModeIsActive(mouseEvent);
    super.mouseMoved(mouseEvent);
  }

  /**
   * Holding Ctrl and Alt together changes nothing. The else-if chain makes at most one switch per
   * event, and Ctrl wins. Alt is only looked at when the child already matches the Ctrl state.
   * Example: Ctrl down with edit mode active switches to navigation; Ctrl up with navigation
   * active switches back to edit.
   */
  private void ensureThatProperModeIsActive(@NotNull InputEvent event) {
    if (event.isControlDown() && event.isAltDown()) {
      return; //ignore
    }

    if (event.isControlDown() && getChild() != getNaviMode()) {
      onCtrlTouched(false);
    }
    else if (!event.isControlDown() && getChild() == getNaviMode()) {
      onCtrlTouched(true);
    }
    else if (event.isAltDown() && getChild() != getZoomMode()) {
      onAltTouched(false);
    }
    else if (!event.isAltDown() && getChild() == getZoomMode()) {
      onAltTouched(true);
    }
  }

  @Override
  public void mouseDragged(@NotNull MouseEvent mouseEvent) {
    setLastMouseEvent(mouseEvent);
    ensureThatProperModeIsActive(mouseEvent);
    super.mouseDragged(mouseEvent);
  }


  /**
   * Binds the Ctrl/Alt mode switches and the Ctrl+arrow node moves to the given component.
   */
  public void setupKeyBindingsTo(@NotNull JComponent component) {
    // A modifier press stroke carries its own mask because pressing the key sets it, while the
    // release strokes use 0 because the mask is already cleared on release. The arrow strokes fire
    // on press.
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, KeyEvent.CTRL_DOWN_MASK, false), "BaseGraphViewControllerMode.17_PRESSED", e -> onCtrlTouched(false));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, 0, true), "BaseGraphViewControllerMode.17_RELEASED", e -> onCtrlTouched(true));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_ALT, KeyEvent.ALT_DOWN_MASK, false), "BaseGraphViewControllerMode.18_PRESSED", e -> onAltTouched(false));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_ALT, 0, true), "BaseGraphViewControllerMode.18_RELEASED", e -> onAltTouched(true));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, KeyEvent.CTRL_DOWN_MASK), "BaseGraphViewControllerMode.LEFT_PRESSED", e -> moveNode(KeyEvent.VK_LEFT));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, KeyEvent.CTRL_DOWN_MASK), "BaseGraphViewControllerMode.RIGHT_PRESSED", e -> moveNode(KeyEvent.VK_RIGHT));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.CTRL_DOWN_MASK), "BaseGraphViewControllerMode.DOWN_PRESSED", e -> moveNode(KeyEvent.VK_DOWN));
    setupKeyBindingTo(component, KeyStroke.getKeyStroke(KeyEvent.VK_UP, KeyEvent.CTRL_DOWN_MASK), "BaseGraphViewControllerMode.UP_PRESSED", e -> moveNode(KeyEvent.VK_UP));
  }

  protected static void setupKeyBindingTo(@NotNull final JComponent component,
                                          @NotNull KeyStroke keyStroke,
                                          @NotNull @NonNls final String actionMapKey,
                                          @NotNull Consumer<? super ActionEvent> action) {
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets the binding fire when focus is on the component or
    // any descendant. Reusing an action map key replaces the earlier action.
    InputMap inputMap = component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    inputMap.put(keyStroke, actionMapKey);
    component.getActionMap().put(actionMapKey, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        action.accept(e);
      }
    });
  }


  /**
   * On release it leaves the magnifier only if the magnifier is the active child, firing
   * GRAPH_MOVED as an after-event. On press the magnifier factor is recomputed and the magnifier
   * activated each time.
   */
  protected void onAltTouched(boolean released) {
    if (released) {
      if (getChild() == getZoomMode()) {
        fireEvent(GraphBuilderEvent.GRAPH_MOVED, false);
        setActiveMode(getEditMode());
      }
    }
    else {
      double oldZoom = getBuilder().getZoom();
      double factor = 1.5d;
      // Examples: zoom 0.5 gives 1.5 / 0.5 = 3.0, zoom 2 gives 1.5 * 2 = 3.0, and zoom 1 gives
      // 1.5.
      double availZoom = oldZoom < 1 ? (factor / oldZoom) : factor * oldZoom;
      MagnifierViewMode zoomMode = getZoomMode();
      zoomMode.setMagnifierZoomFactor(availZoom);
      setActiveMode(zoomMode);
    }
  }


  protected void onCtrlTouched(boolean released) {
    if (released) {
      if (getChild() == getNaviMode()) {
        setActiveMode(getEditMode());
      }
    }
    else {
      // The guard stops repeated press events from rebuilding the mode chain each time.
      if (getChild() != getNaviMode()) {
        setActiveMode(getNaviMode());
      }
    }
  }

  @Override
  public void focusGained(FocusEvent e) {
  }


  @Override
  public void focusLost(FocusEvent e) {
    // Once the builder is disposed, no mode switch is attempted.
    if (!getEditMode().isActive() && !myBuilder.isDisposed()) {
      setActiveMode(getEditMode());
    }
  }

  protected void setActiveMode(@NotNull ViewMode newMode) {
    // The old chain is unwound before the child is replaced, so each mode in it hands control back
    // to its parent, deepest first.
    reactivateModeChain(getChild());

    setChild(newMode, null, null);
    getBuilder().setActiveMode(newMode);
    MouseEvent lastMouseEvent = getLastMouseEvent();
    if (lastMouseEvent != null) {
      //replay the last mouse position to the new mode
      newMode.mouseMoved(lastMouseEvent);
    }
  }

  /*
  calls reactivateParent on each mode of the chain, starting with the deepest child
   */
  private static void reactivateModeChain(@Nullable ViewMode mode) {
    // The first loop walks the child links and stores them top to bottom, so pollLast yields the
    // deepest mode first. Example: A with child B calls B then A. A null mode does nothing.
    ArrayDeque<ViewMode> path = new ArrayDeque<>();

    while (mode != null) {
      path.addLast(mode);
      mode = mode.getChild();
    }

    while (!path.isEmpty()) {
      path.pollLast().reactivateParent();
    }
  }

  /**
   * Moves node according to simple arrow key commands.
   */
  protected void moveNode(final int keyCode) {
    final Graph2D graph = getBuilder().getGraph();
    List<Node> selNodes = GraphSelectionService.getInstance().getSelectedNodes(graph);
    // With an empty selection, nothing moves and no events fire.
    if (!selNodes.isEmpty()) {
      fireEvent(GraphBuilderEvent.NODES_MOVED_BY_KEYBOARD, true);
      HierarchyManager hierarchy = HierarchyManager.Statics.getInstance(getGraph2D());
      for (Node node : selNodes) {
        hierarchy.moveToLast(node);
        NodeRealizer realizer = graph.getRealizer(node);
        // Example: VK_LEFT moves x by -20 and leaves y unchanged, and VK_UP moves y by -20. Any
        // other key code moves nothing, though both events still fire.
        realizer.setX(realizer.getX() + OUR_NODE_MOVEMENT_SPEED * (keyCode == KeyEvent.VK_LEFT ? -1 : (keyCode == KeyEvent.VK_RIGHT ? 1 : 0)));
        realizer.setY(realizer.getY() + OUR_NODE_MOVEMENT_SPEED * (keyCode == KeyEvent.VK_UP ? -1 : (keyCode == KeyEvent.VK_DOWN ? 1 : 0)));
      }

      // Views refresh once after all nodes are shifted, before the after-event tells listeners the
      // move is finished.
      graph.updateViews();
      fireEvent(GraphBuilderEvent.NODES_MOVED_BY_KEYBOARD, false);
    }
  }

  /**
   * Sends to every registered listener through the multicaster, with the builder as source:
   * beforeActionPerformed when before is true, otherwise actionPerformed.
   */
  protected void fireEvent(@NotNull GraphBuilderEvent event, boolean before) {
    if (before) {
      myDispatcher.getMulticaster().beforeActionPerformed(myBuilder, event);
    } else {
      myDispatcher.getMulticaster().actionPerformed(myBuilder, event);
    }
  }

  @NotNull
  protected GraphBuilder<?, ?> getBuilder() {
    return myBuilder;
  }

  @NotNull
  protected EventDispatcher<GraphBuilderListener> getDispatcher() {
    return myDispatcher;
  }

  @NotNull
  protected EditMode getEditMode() {
    return myEditMode;
  }

  @NotNull
  protected NavigationMode getNaviMode() {
    return myNaviMode;
  }

  @NotNull
  protected MagnifierViewMode getZoomMode() {
    return myZoomMode;
  }

  @Nullable
  protected MouseEvent getLastMouseEvent() {
    return myLastMouseEvent;
  }

  protected void setLastMouseEvent(@Nullable MouseEvent lastMouseEvent) {
    myLastMouseEvent = lastMouseEvent;
  }
}

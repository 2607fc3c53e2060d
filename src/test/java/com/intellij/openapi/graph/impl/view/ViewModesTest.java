package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.CreateChildEdgeMode;
import com.intellij.openapi.graph.view.CreateEdgeMode;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.ViewMode;
import graphengine.view.CreateEdgeModeHandle;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.RenderingHints;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

import static org.junit.jupiter.api.Assertions.*;

class ViewModesTest {
  private static JBGraph2DView view() {
    JBGraph2DView view = new JBGraph2DView();
    view.setBounds(0, 0, 200, 100);
    return view;
  }

  private static void mouse(JComponent view, int id, int x, int y) {
    // Button 1 is both held in the modifiers and named as the button.
    view.dispatchEvent(new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  void aModePeerCallsItsApiModeBackInWorldCoordinates() {
    List<String> calls = new ArrayList<>();
    CreateChildEdgeMode mode = new CreateChildEdgeMode() {
      @Override
      public void mousePressedLeft(double x, double y) {
        calls.add("pressed " + x + " " + y);
      }
    };
    // Unwrapping an API mode gives its peer, and wrapping that peer gives the same API mode back.
    Object peer = GraphBase.unwrap(mode, ViewMode.class);
    assertInstanceOf(CreateChildEdgeModePeerImpl.class, peer);
    assertSame(mode, GraphBase.wrap(peer, ViewMode.class));

    Graph2DView view = (Graph2DView)GraphBase.wrap(view(), Graph2DView.class);
    view.setZoom(2);
    view.addViewMode(mode);
    mouse(view.getJComponent(), MouseEvent.MOUSE_PRESSED, 40, 20);
    // At zoom 2, view (40,20) reaches the mode as world (70,35), which is half the pixels shifted
    // by (50,25).
    assertEquals(List.of("pressed 70.0 35.0"), calls);
    assertTrue(mode.isActive(), "the default, the library's, through the peer");
    view.removeViewMode(mode);
    mouse(view.getJComponent(), MouseEvent.MOUSE_PRESSED, 40, 20);
    // After removal the second press reaches no mode.
    assertEquals(1, calls.size());
  }

  @Test
  void aChildModeTakesItsParentsEventsUntilItGivesThemBack() {
    List<String> calls = new ArrayList<>();
    CreateChildEdgeMode child = new CreateChildEdgeMode() {
      @Override
      public void mousePressedLeft(double x, double y) {
        calls.add("child");
      }
    };
    CreateEdgeMode parent = new CreateEdgeMode();
    Graph2DView view = (Graph2DView)GraphBase.wrap(view(), Graph2DView.class);
    view.addViewMode(parent);
    parent.setChild(child, null, null);
    assertSame(child, parent.getChild());
    // The child takes this press. After reactivateParent the second press goes to the parent, so
    // "child" is recorded once.
    mouse(view.getJComponent(), MouseEvent.MOUSE_PRESSED, 10, 10);
    child.reactivateParent();
    assertNull(parent.getChild());
    mouse(view.getJComponent(), MouseEvent.MOUSE_PRESSED, 10, 10);
    assertEquals(List.of("child"), calls);
  }

  @Test
  void aDelegatingModeHandsOnToItsLibraryMode() {
    CreateEdgeMode mode = new CreateEdgeMode();
    assertInstanceOf(CreateEdgeModeHandle.class, GraphBase.unwrap(mode, ViewMode.class));
    // Grid mode set on the API mode is passed on to its library mode.
    mode.setGridMode(true);
    assertTrue(((CreateEdgeModeHandle)GraphBase.unwrap(mode, ViewMode.class)).isGridMode());
  }

  @Test
  void navigationDragsTheViewAndCancelsOnLeaving() {
    JBGraph2DView view = view();
    MyNavigationMode mode = new MyNavigationMode(view);
    Graph2DView api = (Graph2DView)GraphBase.wrap(view, Graph2DView.class);
    view.N(mode);
    mouse(view, MouseEvent.MOUSE_PRESSED, 50, 50);
    mouse(view, MouseEvent.MOUSE_DRAGGED, 30, 40);
    // Dragging from (50,50) to (30,40) moves the view point the opposite way, to (20,10).
    assertEquals(new Point2D.Double(20, 10), api.getViewPoint2D());
    mode.setEditing(true);
    // Handing control back to the parent cancels editing.
    mode.reactivateParent();
    assertFalse(mode.isEditing());
  }

  @Test
  void backgroundIsPaintedWithoutAntialiasing() {
    JBGraph2DView view = view();
    view.setBackground(Color.ORANGE);
    BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = image.createGraphics();
    // Antialiasing is switched on first so that the check shows the renderer turning it off.
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    new NonAntialiasedBackgroundRenderer(view).paint(g, 0, 0, 10, 10);
    assertEquals(RenderingHints.VALUE_ANTIALIAS_OFF, g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
    // The centre pixel shows that the background colour fills the painted area.
    assertEquals(Color.ORANGE.getRGB(), image.getRGB(5, 5));
  }
}

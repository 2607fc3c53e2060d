package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.Graph2DViewMouseWheelScrollListener;
import com.intellij.openapi.graph.view.Graph2DViewMouseWheelZoomListener;
import j.Z.bs;
import j.Z.ra;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import static org.junit.jupiter.api.Assertions.*;

class Graph2DViewTest {
  private static Graph2DView view() {
    Graph2DView view = (Graph2DView)GraphBase.wrap(new JBGraph2DView(), Graph2DView.class);
    view.setBounds(0, 0, 200, 100);
    return view;
  }

  private static void wheel(Graph2DView view, int rotation, int modifiers) {
    view.getJComponent().dispatchEvent(new MouseWheelEvent(view.getJComponent(), MouseWheelEvent.MOUSE_WHEEL, 0, modifiers,
                                                           100, 50, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
  }

  @Test
  void zoomCenterAndCoordinates() {
    Graph2DView view = view();
    view.setCenter(500, 300);
    view.setZoom(2);
    assertEquals(new Point2D.Double(500, 300), view.getCenter(), "zooming keeps the centre");
    assertEquals(450, view.toWorldCoordX(0));
    assertEquals(100, view.toViewCoordX(500));
    view.zoomToArea(0, 0, 400, 400);
    assertEquals(0.25, view.getZoom());
    assertEquals(new Point2D.Double(200, 200), view.getCenter());
    view.fitRectangle(new Rectangle(0, 0, 100, 100));
    assertEquals(1, view.getZoom());
    assertSame(view.getJComponent(), view.getCanvasComponent());
    assertEquals(view, view.getCurrentView());
  }

  @Test
  void coarseGridColourStartsAsTheGridColour() {
    Graph2DView view = view();
    view.setGridColor(Color.RED);
    assertEquals(Color.RED, view.getCoarseGridColor(), "starts as the grid colour");
    view.setCoarseGridColor(Color.BLUE);
    assertEquals(Color.BLUE, view.getCoarseGridColor());
    assertEquals(Color.RED, view.getGridColor());
  }

  @Test
  void wheelZoomsWithinLimitsAndScrolls() {
    Graph2DView view = view();
    Graph2DViewMouseWheelZoomListener zoom = (Graph2DViewMouseWheelZoomListener)GraphBase.wrap(new bs(), Graph2DViewMouseWheelZoomListener.class);
    zoom.setMaximumZoom(1.5);
    zoom.addToCanvas(view);
    wheel(view, -1, 0);
    assertEquals(1.25, view.getZoom());
    wheel(view, -1, 0);
    assertEquals(1.5, view.getZoom());
    zoom.removeFromCanvas(view);

    Graph2DViewMouseWheelScrollListener scroll = (Graph2DViewMouseWheelScrollListener)GraphBase.wrap(new ra(), Graph2DViewMouseWheelScrollListener.class);
    scroll.setHorizontalScrollingModifierMask(InputEvent.SHIFT_DOWN_MASK);
    scroll.addToCanvas(view);
    Point2D before = view.getViewPoint2D();
    wheel(view, 3, InputEvent.SHIFT_DOWN_MASK);
    assertEquals(before.getY(), view.getViewPoint2D().getY());
    assertTrue(view.getViewPoint2D().getX() > before.getX());
    wheel(view, 3, 0);
    assertTrue(view.getViewPoint2D().getY() > before.getY());
  }
}

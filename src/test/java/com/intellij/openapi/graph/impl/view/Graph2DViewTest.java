package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2DView;
import org.junit.jupiter.api.Test;

import java.awt.Rectangle;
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
    // In a 200 x 100 view at zoom 2 around (500,300), the visible x range is 450 to 550. So view x
    // 0 is world 450, and world 500 is view x 100.
    assertEquals(450, view.toWorldCoordX(0));
    assertEquals(100, view.toViewCoordX(500));
    // A 400 x 400 area fitted into 100 pixels of height gives zoom 0.25, centred on (200,200).
    view.zoomToArea(0, 0, 400, 400);
    assertEquals(0.25, view.getZoom());
    assertEquals(new Point2D.Double(200, 200), view.getCenter());
    view.fitRectangle(new Rectangle(0, 0, 100, 100));
    // A 100 x 100 rectangle fills the 100-pixel height at zoom 1.
    assertEquals(1, view.getZoom());
    assertSame(view.getJComponent(), view.getCanvasComponent());
    assertEquals(view, view.getCurrentView());
  }
}

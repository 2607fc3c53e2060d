package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.AffineLine;
import com.intellij.openapi.graph.geom.OrientedRectangle;
import com.intellij.openapi.graph.geom.YCircle;
import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.geom.YLineSegmentCursor;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.geom.YPointCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import j.N.*;
import org.junit.jupiter.api.Test;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GeomWrappersTest {
  @Test
  void shapesCarryPointsAndSizesAsApiTypes() {
    OrientedRectangle rect = (OrientedRectangle)GraphBase.wrap(new d(new w(0, 0), new m(1, 1), 0, -1), OrientedRectangle.class);
    YPoint anchor = (YPoint)GraphBase.wrap(new w(3, 4), YPoint.class);
    rect.setAnchor(anchor);
    rect.setSize(5, 6);
    assertEquals(anchor, rect.getAnchor());
    assertEquals(3, rect.getAnchorX());
    assertEquals(6, rect.getSize().getHeight());
    YDimension size = rect.getSize();
    assertEquals(size, rect.getSize());

    OrientedRectangle copy = (OrientedRectangle)GraphBase.wrap(new d(new w(0, 0), new m(1, 1), 0, -1), OrientedRectangle.class);
    copy.adoptValues(rect);
    assertEquals(anchor, copy.getAnchor());
    assertEquals(5, copy.getWidth());

    YCircle circle = (YCircle)GraphBase.wrap(new s(new w(1, 1), 2), YCircle.class);
    assertEquals(1, circle.getCenter().getX());
    AffineLine line = (AffineLine)GraphBase.wrap(new F(1, 2, 3), AffineLine.class);
    assertEquals(2, line.getB());
    Insets insets = new Insets(1, 2, 3, 4);
    assertSame(insets, ((YInsets)GraphBase.wrap(new a(insets), YInsets.class)).toInsets());
  }

  @Test
  void cursorsHandOutApiObjects() {
    YPointCursor points = (YPointCursor)GraphBase.wrap(new h(List.of(new w(1, 0), new w(2, 0))), YPointCursor.class);
    List<Double> xs = new ArrayList<>();
    for (points.toFirst(); points.ok(); points.next()) {
      xs.add(points.point().getX());
    }
    assertEquals(List.of(1.0, 2.0), xs);
    points.toLast();
    assertEquals(points.point(), points.current());

    YLineSegmentCursor segments = (YLineSegmentCursor)GraphBase.wrap(new G(List.of(new B(new w(0, 0), new w(1, 1)))), YLineSegmentCursor.class);
    assertEquals(1, segments.lineSegment().getSecondEndPoint().getY());
    assertEquals(1, segments.size());
  }
}

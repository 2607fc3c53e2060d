package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.HashMap2D;
import com.intellij.openapi.graph.util.Maps;
import graphlib.util.HashMap2DHandle;
import graphlib.util.HighPerformanceIntMapHandle;
import j.t.w;
import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.*;

class MapsAndQueuesTest {
  private static Node node() {
    return (Node)GraphBase.wrap(new w(), Node.class);
  }

  @Test
  void mapsKeyWrappersByTheirDelegees() {
    j.N.w point = new j.N.w(1, 2);
    HashMap2D map = (HashMap2D)GraphBase.wrap(new HashMap2DHandle(), HashMap2D.class);
    map.put(GraphBase.wrap(point, YPoint.class), "row", GraphBase.wrap(point, YPoint.class));
    assertTrue(map.containsKey(GraphBase.wrap(point, YPoint.class), "row"));
    assertInstanceOf(YPoint.class, map.get(GraphBase.wrap(point, YPoint.class), "row"));
    assertFalse(map.containsKey(point, "column"));

    Maps.HighPerformanceIntMap ints = (Maps.HighPerformanceIntMap)GraphBase.wrap(new HighPerformanceIntMapHandle(), Object.class);
    Node a = node();
    assertEquals(0, ints.getInt(a));
    ints.setInt(a, 7);
    assertEquals(7, ints.getInt(GraphBase.unwrap(a, w.class)));
    ints.resetAll(3);
    assertEquals(3, ints.getInt(a));
  }
}

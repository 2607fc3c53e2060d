package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.HashMap2D;
import com.intellij.openapi.graph.util.Maps;
import com.intellij.openapi.graph.util.pq.DoubleObjectPQ;
import com.intellij.openapi.graph.util.pq.IntNodePQ;
import com.intellij.openapi.graph.util.pq.ListIntNodePQ;
import com.intellij.openapi.graph.util.pq.NodePQ;
import graphlib.util.HashMap2DHandle;
import graphlib.util.HighPerformanceIntMapHandle;
import j.h.j.E;
import j.h.j.g;
import j.h.j.j_2;
import j.h.j.n;
import j.t.w;
import org.junit.jupiter.api.Test;

import java.util.Comparator;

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

  @Test
  void queuesHandBackTheLeastNode() {
    Node a = node(), b = node(), c = node();
    IntNodePQ queue = (IntNodePQ)GraphBase.wrap(new n(), IntNodePQ.class);
    queue.add(a, 5);
    queue.add(b, 3);
    queue.add(c, 4);
    queue.decreasePriority(a, 1);
    assertEquals(a, queue.getMin());
    assertEquals(1, queue.getPriority(a));
    assertEquals(a, queue.removeMin());
    assertEquals(b, queue.removeMin());
    assertFalse(queue.contains(b));
    assertTrue(queue.contains(c));

    ListIntNodePQ list = (ListIntNodePQ)GraphBase.wrap(new g(), ListIntNodePQ.class);
    list.add(a, 1);
    list.add(b, 2);
    list.incrementPriority(a);
    list.incrementPriority(a);
    assertEquals(a, list.popMaxNode());
    assertEquals(1, list.size());

    NodePQ byName = (NodePQ)GraphBase.wrap(new j_2(Comparator.reverseOrder()), NodePQ.class);
    byName.add(a, "a");
    byName.add(b, "b");
    assertEquals(b, byName.removeMin());

    DoubleObjectPQ objects = (DoubleObjectPQ)GraphBase.wrap(new E(), DoubleObjectPQ.class);
    objects.add(a, 2.5);
    objects.add("x", 0.5);
    assertEquals(0.5, objects.getMinPriority());
    assertEquals("x", objects.removeMin());
    assertEquals(a, objects.removeMin());
    assertTrue(objects.isEmpty());
  }
}

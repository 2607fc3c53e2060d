package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2DClipboard;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.Z.nz;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ViewWrappersTest {
  @Test
  void polylineBendsKeepTheirColourInACopyAndArePaintedInIt() {
    MyPolyLineEdgeRealizer polyline = new MyPolyLineEdgeRealizer();
    EdgeRealizer edge = (EdgeRealizer)GraphBase.wrap(polyline, EdgeRealizer.class);
    edge.insertBend(5, 5);
    polyline.setBendsColor(Color.RED);
    MyPolyLineEdgeRealizer copy = (MyPolyLineEdgeRealizer)GraphBase.unwrap(edge.createCopy(edge), MyPolyLineEdgeRealizer.class);
    assertEquals(Color.RED, copy.getBendsColor(), "the copy keeps the bend colour");
    BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
    copy.paint(image.createGraphics());
    assertEquals(Color.RED.getRGB(), image.getRGB(5, 5));
    assertEquals(0, image.getRGB(0, 0) & 0xFFFFFF);
  }

  @Test
  void clipboardCopiesTheSubgraphOfTheNodes() {
    GraphHandle source = new GraphHandle();
    NodeHandle a = source.createNode();
    NodeHandle b = source.createNode();
    source.createNode();
    source.createEdge(a, b);
    Graph2DClipboard clipboard = (Graph2DClipboard)GraphBase.wrap(new nz(), Graph2DClipboard.class);
    assertTrue(clipboard.isEmpty());
    clipboard.copyToClipBoard((Graph)GraphBase.wrap(source, Graph.class),
                              (NodeCursor)GraphBase.wrap(new NodeCursorHandle(List.of(a, b)), NodeCursor.class));
    assertFalse(clipboard.isEmpty());
    GraphHandle target = new GraphHandle();
    clipboard.pasteFromClipBoard((Graph)GraphBase.wrap(target, Graph.class));
    clipboard.pasteFromClipBoard((Graph)GraphBase.wrap(target, Graph.class));
    assertEquals(4, target.nodes().j_6());
    assertEquals(2, target.edges().j_6());
  }
}

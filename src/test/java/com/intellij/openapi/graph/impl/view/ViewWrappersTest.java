package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.BevelNodePainter;
import com.intellij.openapi.graph.view.Bend;
import com.intellij.openapi.graph.view.BezierEdgeRealizer;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.Graph2DClipboard;
import com.intellij.openapi.graph.view.LocalViewCreator;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.Port;
import com.intellij.openapi.graph.view.hierarchy.ProxyAutoBoundsNodeRealizer;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.Z.N.z;
import j.Z.nA;
import j.Z.nz;
import j.Z.qA;
import j.Z.qY;
import j.Z.qa;
import j.Z.rV;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ViewWrappersTest {
  @Test
  void realizerSettingsAndFrame() {
    GenericNodeRealizer node = (GenericNodeRealizer)GraphBase.wrap(new qa(), NodeRealizer.class);
    node.setFillColor(Color.YELLOW);
    node.setLineColor(Color.BLUE);
    node.setLabelText("label");
    node.setStyleProperty("shape", "round");
    node.setFrame(10, 20, 40, 30);
    assertEquals(Color.YELLOW, node.getFillColor());
    assertEquals(Color.BLUE, node.getLineColor());
    assertEquals("label", node.getLabelText());
    assertEquals("round", node.getStyleProperty("shape"));
    assertEquals(30, node.getCenterX());
    node.setCenter(0, 0);
    assertEquals(new Rectangle2D.Double(-20, -15, 40, 30), node.getBoundingBox());
    assertTrue(node.contains(5, 5));

    ProxyAutoBoundsNodeRealizer proxy = (ProxyAutoBoundsNodeRealizer)GraphBase.wrap(new z(), NodeRealizer.class);
    proxy.setAutoBoundsEnabled(true);
    proxy.setAutoBoundsInsets(new Insets(1, 2, 3, 4));
    assertTrue(proxy.isAutoBoundsEnabled());
    assertEquals(new Insets(1, 2, 3, 4), proxy.getAutoBoundsInsets().toInsets());

    BevelNodePainter bevel = (BevelNodePainter)GraphBase.wrap(new qA(), BevelNodePainter.class);
    bevel.setRadius(6);
    bevel.setDrawShadow(true);
    assertEquals(6, bevel.getRadius());
    assertTrue(bevel.isDrawShadow());
  }

  @Test
  void edgeBendsAndColouredPolylineBends() {
    BezierEdgeRealizer bezier = (BezierEdgeRealizer)GraphBase.wrap(new qY(), EdgeRealizer.class);
    Bend last = bezier.insertBend(30, 40);
    Bend first = bezier.createBend(10, 20, last, 0);
    assertEquals(10, first.getX());
    assertEquals(40, last.getY());
    assertEquals(last, bezier.removeBend(last));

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

  @Test
  void localViewFocusBridgesAndPorts() {
    LocalViewCreator.Neighborhood neighborhood = (LocalViewCreator.Neighborhood)GraphBase.wrap(new nA(), LocalViewCreator.class);
    GraphHandle graph = new GraphHandle();
    Node node = (Node)GraphBase.wrap(graph.createNode(), Node.class);
    neighborhood.setMaximumGraphDistance(2);
    neighborhood.addFocusNode(node);
    assertEquals(2, neighborhood.getMaximumGraphDistance());
    assertTrue(neighborhood.isFocusNode(node));
    neighborhood.clearFocusNodes();
    assertFalse(neighborhood.focusNodes().hasNext());

    BridgeCalculator bridges = (BridgeCalculator)GraphBase.wrap(new rV(), BridgeCalculator.class);
    bridges.setCrossingStyle((short)2);
    bridges.setBridgeWidth(12);
    assertEquals(2, bridges.getCrossingStyle());
    assertEquals(12, bridges.getBridgeWidth());

    Port port = (Port)GraphBase.wrap(new MyPort(), Port.class);
    NodeRealizer realizer = (NodeRealizer)GraphBase.wrap(new qa(), NodeRealizer.class);
    realizer.setFrame(0, 0, 20, 10);
    port.setOffsets(5, -5);
    assertEquals(15, port.getX(realizer));
    assertEquals(0, port.getY(realizer));
    assertEquals(Color.BLACK, port.getColor());
    port.setColor(Color.GREEN);
    assertEquals(Color.GREEN, port.getColor());
  }
}

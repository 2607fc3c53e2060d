package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.base.DataAcceptor;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.Future;
import com.intellij.openapi.graph.io.graphml.GraphMLHandler;
import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import com.intellij.openapi.graph.io.graphml.layout.LayoutGraphMLHandler;
import graphlib.base.DataProviderHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.n.j.K;
import j.n.j.b;
import j.n.j.j.N_2;
import j.n.j.o;
import j.q.NB;
import j.q.NU;
import j.q.tc;
import j.t.y;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class GraphMLHandlerTest {
  private static final KeyScope NODE = GraphBase.wrap(new K("node", 1), KeyScope.class);
  private static final KeyScope EDGE = GraphBase.wrap(new K("edge", 2), KeyScope.class);
  private static final KeyType STRING = GraphBase.wrap(new o("string", 4), KeyType.class);
  private static final KeyType INT = GraphBase.wrap(new o("int", 1), KeyType.class);

  @Test
  void graphWrittenAndReadBackHasTheSameNodesEdgesAndData() throws Throwable {
    GraphHandle graph = new GraphHandle();
    NodeHandle a = graph.createNode(), b = graph.createNode();
    EdgeHandle ab = graph.createEdge(a, b);
    graph.createEdge(b, b);
    Map<Object, Object> names = Map.of(a, "a", b, "b");
    Map<Object, Object> weights = Map.of(ab, 7);

    GraphMLHandler writer = GraphBase.wrap(new b(), GraphMLHandler.class);
    writer.addOutputDataProvider("name", GraphBase.wrap((DataProviderHandle)names::get, DataProvider.class), NODE, STRING);
    writer.addOutputDataProvider("weight", GraphBase.wrap((DataProviderHandle)weights::get, DataProvider.class), EDGE, INT);
    StringWriter file = new StringWriter();
    writer.write(GraphBase.wrap(graph, Graph.class), file);
    assertTrue(file.toString().contains("attr.name=\"weight\""), file.toString());

    GraphMLHandler reader = GraphBase.wrap(new b(), GraphMLHandler.class);
    Map<Object, Object> read = new HashMap<>();
    reader.addInputDataAcceptor("name", GraphBase.wrap((y)read::put, DataAcceptor.class), STRING);
    reader.addInputDataAcceptor("weight", GraphBase.wrap((y)read::put, DataAcceptor.class), EDGE, INT);
    GraphHandle back = new GraphHandle();
    reader.read(GraphBase.wrap(back, Graph.class), new ByteArrayInputStream(file.toString().getBytes(StandardCharsets.UTF_8)));

    List<String> nodes = new ArrayList<>();
    List<NodeHandle> order = new ArrayList<>();
    for (NodeCursorHandle nc = back.nodes(); nc.j_7(); nc.q()) {
      order.add(nc.node());
      nodes.add((String)read.get(nc.node()));
    }
    assertEquals(List.of("a", "b"), nodes);
    List<String> edges = new ArrayList<>();
    for (EdgeCursorHandle ec = back.edges(); ec.j_7(); ec.q()) {
      edges.add(order.indexOf(ec.edge().source()) + ">" + order.indexOf(ec.edge().target()) + " " + read.get(ec.edge()));
    }
    assertEquals(List.of("0>1 7", "1>1 null"), edges);
  }

  @Test
  void graphDataReadComesBackThroughAFuture() throws Throwable {
    GraphHandle graph = new GraphHandle();
    GraphMLHandler writer = GraphBase.wrap(new b(), GraphMLHandler.class);
    writer.addOutputDataProvider("title", GraphBase.wrap((DataProviderHandle)item -> item == graph ? "deps" : null, DataProvider.class),
                                 GraphBase.wrap(new K("graph", 0), KeyScope.class), STRING);
    StringWriter file = new StringWriter();
    writer.write(GraphBase.wrap(graph, Graph.class), file);

    GraphMLHandler reader = GraphBase.wrap(new b(), GraphMLHandler.class);
    Future title = reader.addInputDataAcceptorFuture("title", STRING);
    assertFalse(title.hasValue());
    reader.read(GraphBase.wrap(new GraphHandle(), Graph.class), new ByteArrayInputStream(file.toString().getBytes(StandardCharsets.UTF_8)));
    assertEquals("deps", title.getValue());
  }

  @Test
  void layoutGraphMLWritesAndReadsBackNodeBoxesAndEdgeBends() throws Throwable {
    NU graph = new NU();
    NodeHandle a = graph.createNode(), b = graph.createNode();
    EdgeHandle ab = graph.createEdge(a, b);
    graph.getNodeLayout(b).setLocation(100, 5);
    graph.getNodeLayout(b).setSize(30, 20);
    graph.getEdgeLayout(ab).j(50, 10);
    graph.getEdgeLayout(ab).j(50, 40);
    LayoutGraphMLHandler handler = GraphBase.wrap(new N_2(), LayoutGraphMLHandler.class);
    StringWriter file = new StringWriter();
    handler.write(GraphBase.wrap(graph, Graph.class), file);

    NU back = new NU();
    handler.read(GraphBase.wrap(back, Graph.class), new ByteArrayInputStream(file.toString().getBytes(StandardCharsets.UTF_8)));
    NodeCursorHandle nodes = back.nodes();
    nodes.q();
    NB box = back.getNodeLayout(nodes.node());
    assertEquals(List.of(100.0, 5.0, 30.0, 20.0), List.of(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
    tc bends = back.getEdgeLayout(back.edges().edge());
    assertEquals(2, bends.j_4());
    assertEquals(40.0, bends.j(1).getY());
  }

  @Test
  void readingClearsTheGraphOnlyWhenAsked() throws Throwable {
    GraphHandle graph = new GraphHandle();
    graph.createNode();
    StringWriter file = new StringWriter();
    GraphMLHandler handler = GraphBase.wrap(new b(), GraphMLHandler.class);
    handler.write(GraphBase.wrap(graph, Graph.class), file);
    byte[] bytes = file.toString().getBytes(StandardCharsets.UTF_8);
    handler.read(GraphBase.wrap(graph, Graph.class), new ByteArrayInputStream(bytes));
    assertEquals(2, graph.nodes().j_6());
    handler.setClearGraphBeforeRead(true);
    handler.read(GraphBase.wrap(graph, Graph.class), new ByteArrayInputStream(bytes));
    assertEquals(1, graph.nodes().j_6());
  }
}

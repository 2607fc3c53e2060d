/*
 * Writes a two-node graph with node names and one edge weight through one GraphMLHandler, reads it
 * back through another, and checks nodes, edges, a self-loop and the attached data. Output data
 * comes from providers over plain maps, each registered by key name with a scope and a type. Input
 * data lands in a single HashMap through acceptors registered under the same key names.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.base.DataAcceptor;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.GraphMLHandler;
import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import graphlib.base.DataProviderHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.n.j.K;
import j.n.j.b;
import j.n.j.o;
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
  /**
   * Key scopes and types are wrapped from `K` and `o` objects, each built with a name and a
   * number.
   */
  private static final KeyScope NODE = GraphBase.wrap(new K("node", 1), KeyScope.class);
  private static final KeyScope EDGE = GraphBase.wrap(new K("edge", 2), KeyScope.class);
  private static final KeyType STRING = GraphBase.wrap(new o("string", 4), KeyType.class);
  private static final KeyType INT = GraphBase.wrap(new o("int", 1), KeyType.class);

  @Test
  void graphWrittenAndReadBackHasTheSameNodesEdgesAndData() throws Throwable {
    GraphHandle graph = new GraphHandle();
    NodeHandle a = graph.createNode(), b = graph.createNode();
    EdgeHandle ab = graph.createEdge(a, b);
    // A self-loop on b carries no weight, so the test also checks that loops survive and that
    // absent data stays absent.
    graph.createEdge(b, b);
    Map<Object, Object> names = Map.of(a, "a", b, "b");
    Map<Object, Object> weights = Map.of(ab, 7);

    GraphMLHandler writer = GraphBase.wrap(new b(), GraphMLHandler.class);
    // The provider names::get returns null for any key not in the map, such as the edges.
    writer.addOutputDataProvider("name", GraphBase.wrap((DataProviderHandle)names::get, DataProvider.class), NODE, STRING);
    writer.addOutputDataProvider("weight", GraphBase.wrap((DataProviderHandle)weights::get, DataProvider.class), EDGE, INT);
    StringWriter file = new StringWriter();
    writer.write(GraphBase.wrap(graph, Graph.class), file);
    // The written text must declare the weight key by its attribute name; the full text is the
    // failure message.
    assertTrue(file.toString().contains("attr.name=\"weight\""), file.toString());

    GraphMLHandler reader = GraphBase.wrap(new b(), GraphMLHandler.class);
    Map<Object, Object> read = new HashMap<>();
    // The name key is registered with no scope and the weight key with the edge scope. Both feed
    // the same map, keyed by the nodes and edges of the read graph.
    reader.addInputDataAcceptor("name", GraphBase.wrap((y)read::put, DataAcceptor.class), STRING);
    reader.addInputDataAcceptor("weight", GraphBase.wrap((y)read::put, DataAcceptor.class), EDGE, INT);
    GraphHandle back = new GraphHandle();
    reader.read(GraphBase.wrap(back, Graph.class), new ByteArrayInputStream(file.toString().getBytes(StandardCharsets.UTF_8)));

    List<String> nodes = new ArrayList<>();
    List<NodeHandle> order = new ArrayList<>();
    // The read graph's node order supplies the indexes used for edge endpoints below.
    for (NodeCursorHandle nc = back.nodes(); nc.j_7(); nc.q()) {
      order.add(nc.node());
      nodes.add((String)read.get(nc.node()));
    }
    assertEquals(List.of("a", "b"), nodes);
    List<String> edges = new ArrayList<>();
    for (EdgeCursorHandle ec = back.edges(); ec.j_7(); ec.q()) {
      edges.add(order.indexOf(ec.edge().source()) + ">" + order.indexOf(ec.edge().target()) + " " + read.get(ec.edge()));
    }
    // Edge a>b reads back as 0>1 with weight 7. The loop b>b is 1>1 with no weight, so read.get
    // returns null for it.
    assertEquals(List.of("0>1 7", "1>1 null"), edges);
  }
}

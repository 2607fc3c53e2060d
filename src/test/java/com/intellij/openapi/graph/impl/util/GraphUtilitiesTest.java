package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;
import com.intellij.openapi.graph.util.GraphHider;
import com.intellij.openapi.graph.util.GraphPartitionManager;
import graphlib.base.DataProviderHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import graphlib.util.GraphCopierHandle;
import graphlib.util.GraphHiderHandle;
import graphlib.util.GraphPartitionManagerHandle;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class GraphUtilitiesTest {
  private final GraphHandle graph = new GraphHandle();
  private final NodeHandle a = graph.createNode(), b = graph.createNode(), c = graph.createNode();

  {
    graph.createEdge(a, b);
    graph.createEdge(a, b);
    graph.createEdge(b, c);
    graph.createEdge(c, c);
  }

  private static Node wrap(NodeHandle node) {
    return (Node)GraphBase.wrap(node, Node.class);
  }

  @Test
  void hiderTakesOutAndPutsBack() {
    GraphHider hider = (GraphHider)GraphBase.wrap(new GraphHiderHandle(graph), GraphHider.class);
    hider.hide(wrap(b));
    assertEquals(2, graph.nodes().j_6());
    assertEquals(1, graph.edges().j_6());
    NodeCursor hidden = hider.hiddenNodes();
    assertEquals(wrap(b), hidden.node());
    EdgeCursor hiddenEdges = hider.hiddenEdges();
    assertEquals(3, hiddenEdges.size());

    hider.unhideNode(wrap(b), true);
    assertEquals(4, graph.edges().j_6());
    hider.simplifyGraph();
    assertEquals(2, graph.edges().j_6(), "a self-loop and a second a-b edge hidden");
    hider.unhideAll();
    assertEquals(3, graph.nodes().j_6());
    assertEquals(4, graph.edges().j_6());
    assertEquals(graph, GraphBase.unwrap(hider.getGraph(), GraphHandle.class));
  }

  @Test
  void partitionManagerShowsOnePartition() {
    Map<NodeHandle, String> parts = Map.of(a, "x", b, "y", c, "x");
    DataProviderHandle byNode = parts::get;
    GraphPartitionManager manager = (GraphPartitionManager)GraphBase.wrap(new GraphPartitionManagerHandle(graph), GraphPartitionManager.class);
    manager.initPartitions((DataProvider)GraphBase.wrap(byNode, DataProvider.class));
    manager.displayPartition("x");
    assertEquals(2, graph.nodes().j_6());
    assertEquals(1, graph.edges().j_6(), "the self-loop at c");
    manager.unhidePartition("y");
    assertEquals(3, graph.nodes().j_6());
    assertEquals(4, graph.edges().j_6());
    manager.hidePartition("x");
    assertEquals(List.of(b), List.of(graph.nodes().node()));
  }

  @Test
  void copierCopiesNodesAndTheEdgesAmongThem() {
    GraphCopier copier = (GraphCopier)GraphBase.wrap(new GraphCopierHandle(), GraphCopier.class);
    Graph base = (Graph)GraphBase.wrap(graph, Graph.class);
    GraphHandle whole = (GraphHandle)GraphBase.unwrap(copier.copy(base), GraphHandle.class);
    assertEquals(3, whole.nodes().j_6());
    assertEquals(4, whole.edges().j_6());

    NodeCursor ab = (NodeCursor)GraphBase.wrap(new graphlib.base.NodeCursorHandle(List.of(a, b)), NodeCursor.class);
    Graph target = copier.getCopyFactory().createGraph();
    NodeList copied = copier.copy(base, ab, target);
    assertEquals(2, ((List<?>)GraphBase.unwrap(copied, List.class)).size());
    GraphHandle part = (GraphHandle)GraphBase.unwrap(target, GraphHandle.class);
    assertEquals(2, part.edges().j_6());
  }
}

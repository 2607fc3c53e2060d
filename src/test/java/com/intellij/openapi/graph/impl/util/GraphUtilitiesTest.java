package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphHider;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import graphlib.util.GraphHiderHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GraphUtilitiesTest {
  private final GraphHandle graph = new GraphHandle();
  private final NodeHandle a = graph.createNode(), b = graph.createNode(), c = graph.createNode();

  {
    // The graph has two parallel a-b edges, b-c and a self-loop on c, four edges in all.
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
    // Hiding b also hides its three edges, leaving a, c and c's self-loop.
    hider.hide(wrap(b));
    assertEquals(2, graph.nodes().j_6());
    assertEquals(1, graph.edges().j_6());
    NodeCursor hidden = hider.hiddenNodes();
    assertEquals(wrap(b), hidden.node());
    EdgeCursor hiddenEdges = hider.hiddenEdges();
    assertEquals(3, hiddenEdges.size());

    // Passing true puts b's edges back with it, which makes four edges again.
    hider.unhideNode(wrap(b), true);
    assertEquals(4, graph.edges().j_6());
    hider.simplifyGraph();
    assertEquals(2, graph.edges().j_6(), "a self-loop and a second a-b edge hidden");
    // unhideAll also brings back what simplifyGraph took out.
    hider.unhideAll();
    assertEquals(3, graph.nodes().j_6());
    assertEquals(4, graph.edges().j_6());
    assertEquals(graph, GraphBase.unwrap(hider.getGraph(), GraphHandle.class));
  }
}

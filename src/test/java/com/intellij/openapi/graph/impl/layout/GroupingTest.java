package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.grouping.Grouping;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.q.F.y;
import j.q.NU;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class GroupingTest {
  private final NU graph = new NU();
  private final NodeHandle group = graph.createNode(), a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
  private final EdgeHandle in = graph.createEdge(c, a), inner = graph.createEdge(a, b), out = graph.createEdge(b, c),
    toChild = graph.createEdge(group, a);
  private final Grouping grouping = (Grouping)GraphBase.wrap(new y(graph, Map.of(a, group, b, group)), Grouping.class);

  private static Node node(NodeHandle node) {
    return (Node)GraphBase.wrap(node, Node.class);
  }

  private static Edge edge(EdgeHandle edge) {
    return (Edge)GraphBase.wrap(edge, Edge.class);
  }

  @Test
  void groupingGivesTheHierarchyAndTheEdgesCrossingAGroup() {
    assertEquals(graph, GraphBase.unwrap(grouping.getLayoutGraph(), NU.class));
    assertInstanceOf(LayoutGraph.class, grouping.getLayoutGraph());
    assertEquals(node(group), grouping.getParent(node(a)));
    assertEquals(grouping.getRoot(), grouping.getParent(node(group)));
    assertEquals(List.of(a, b), GraphBase.unwrap(grouping.getChildren(node(group)), Object.class));
    assertEquals(List.of(group, c), GraphBase.unwrap(grouping.getChildren(grouping.getRoot()), Object.class));
    assertTrue(grouping.isGroupNode(node(group)));
    assertFalse(grouping.hasChildren(node(a)));
    assertEquals(List.of(in), GraphBase.unwrap(grouping.getEdgesGoingIn(node(group)), Object.class));
    assertEquals(List.of(out), GraphBase.unwrap(grouping.getEdgesGoingOut(node(group)), Object.class));
  }

  @Test
  void edgesToOwnDescendantsAreNotNormalAndAncestorsMeetAtTheGroupOrRoot() {
    assertTrue(grouping.isNormalEdge(edge(inner)));
    assertFalse(grouping.isNormalEdge(edge(toChild)));
    assertEquals(node(group), grouping.getNearestCommonAncestor(node(a), node(b)));
    assertEquals(grouping.getRoot(), grouping.getNearestCommonAncestor(node(a), node(c)));
  }
}

/*
 * Builds a library graph from edge arguments and reaches its nodes, edges and utilities through
 * GraphBase.wrap views. It hides self-loops and repeated edges, prints the nodes from highest
 * degree down through a priority queue, and writes the graph to standard output as GraphML with
 * each node's name. The LinkedHashMap of names links the argument strings to both the node handles
 * and their wrapped views.
 */
package com.intellij.openapi.graph;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.GraphMLHandler;
import com.intellij.openapi.graph.io.graphml.KeyScope;
import com.intellij.openapi.graph.io.graphml.KeyType;
import com.intellij.openapi.graph.util.GraphHider;
import com.intellij.openapi.graph.util.pq.IntNodePQ;
import graphlib.base.DataProviderHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import graphlib.util.GraphHiderHandle;
import j.h.j.n;
import j.n.j.K;
import j.n.j.b;
import j.n.j.o;

import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Does the host's part for the graph API: builds a library graph from edges given as arguments ("a-b b-c c-c"),
 * wraps it as GraphBase does, simplifies it with the graph hider, lists the nodes by degree through a priority
 * queue and writes the graph as GraphML with the node names through the GraphML handler.
 */
public class GraphApiExample
{
  public static void main(String[] args) throws Throwable
  {
    GraphHandle graph = new GraphHandle();
    Map<String, NodeHandle> nodes = new LinkedHashMap<>();
    for (String edge : args) {
      String[] ends = edge.split("-");
      // computeIfAbsent makes one node per distinct name, so "a-b b-c" gives three nodes and two
      // edges; an argument without a dash leaves ends[1] out of range and throws.
      graph.createEdge(nodes.computeIfAbsent(ends[0], k -> graph.createNode()), nodes.computeIfAbsent(ends[1], k -> graph.createNode()));
    }
    // The hider is built over the same graph handle, so simplifyGraph acts on graph itself.
    GraphHider hider = (GraphHider) GraphBase.wrap(new GraphHiderHandle(graph), GraphHider.class);
    hider.simplifyGraph();
    System.out.println("hidden self-loops and repeated edges: " + hider.hiddenEdges().size());

    IntNodePQ byDegree = (IntNodePQ) GraphBase.wrap(new n(), IntNodePQ.class);
    for (NodeCursor nc = (NodeCursor) GraphBase.wrap(graph.nodes(), NodeCursor.class); nc.ok(); nc.next()) {
      byDegree.add(nc.node(), 0);
    }
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      for (NodeHandle end : new NodeHandle[]{ec.edge().source(), ec.edge().target()}) {
        Node node = (Node) GraphBase.wrap(end, Node.class);
        // Every node starts at 0 and each edge end lowers it by one, so a priority is minus the
        // degree and the minimum is the busiest node; for "a-b b-c", b ends at -2 and a and c at
        // -1.
        byDegree.decreasePriority(node, byDegree.getPriority(node) - 1);
      }
    }
    Map<Node, String> names = new HashMap<>();
    // Keyed by the wrapped Node because the queue hands back wrapped nodes.
    nodes.forEach((name, node) -> names.put((Node) GraphBase.wrap(node, Node.class), name));
    while (!byDegree.isEmpty()) {
      // The priority is read before removeMin takes the node out, and the minus turns it back into
      // the degree, so b prints as "b 2".
      int degree = -byDegree.getPriority(byDegree.getMin());
      System.out.println(names.get(byDegree.removeMin()) + " " + degree);
    }

    GraphMLHandler graphML = (GraphMLHandler) GraphBase.wrap(new b(), GraphMLHandler.class);
    Map<NodeHandle, String> nodeNames = new HashMap<>();
    nodes.forEach((name, node) -> nodeNames.put(node, name));
    // The method reference nodeNames::get serves as the provider, giving each node handle its
    // argument name under the key "name".
    graphML.addOutputDataProvider("name", (DataProvider) GraphBase.wrap((DataProviderHandle) nodeNames::get, DataProvider.class),
                                  (KeyScope) GraphBase.wrap(new K("node", 1), KeyScope.class), (KeyType) GraphBase.wrap(new o("string", 4), KeyType.class));
    graphML.write((Graph) GraphBase.wrap(graph, Graph.class), new OutputStreamWriter(System.out));
  }
}

/*
 * Round-trips a small labelled graph through the zipped GraphML handler and compares a text
 * description of what comes back. sample builds the graph directly on a `Pu`. roundTrip wraps it
 * as Graph2D, writes it into memory and reads the bytes into a fresh `Pu`. describe lists node
 * labels and then edges by node position, so two graphs compare as plain strings.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.IOHandler;
import com.intellij.openapi.graph.io.ZipGraphMLIOHandler;
import com.intellij.openapi.graph.view.Graph2D;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.n.B;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FileFormatsTest {
  /** a "alpha" -ab-> b "beta" -> c */
  private static Pu sample() {
    Pu graph = new Pu();
    NodeHandle a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
    graph.setLabelText(a, "alpha");
    graph.setLabelText(b, "beta");
    graph.setLabelText(graph.createEdge(a, b), "ab");
    graph.createEdge(b, c);
    return graph;
  }

  /** Nodes with their labels, then edges as "source>target label", by node position. */
  private static String describe(Pu graph) {
    // Node positions come from iteration order, and edges then name nodes by index, so the
    // description does not depend on node identity.
    List<NodeHandle> nodes = new ArrayList<>();
    List<String> parts = new ArrayList<>();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      nodes.add(nc.node());
      // String.valueOf makes an unlabelled node read as "null", as c does in the sample.
      parts.add(String.valueOf(graph.getLabelText(nc.node())));
    }
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      // indexOf gives -1 for an endpoint that the node loop never met.
      parts.add(nodes.indexOf(e.source()) + ">" + nodes.indexOf(e.target()) + " " + graph.getLabelText(e));
    }
    return String.join(", ", parts);
  }

  /**
   * These interfaces give handler::write and handler::read a shape that can throw IOException, so
   * roundTrip can take them as method references.
   */
  private interface Write {
    void to(Graph2D graph, ByteArrayOutputStream out) throws IOException;
  }

  private interface Read {
    void from(Graph2D graph, ByteArrayInputStream in) throws IOException;
  }

  private static Pu roundTrip(Pu graph, Write write, Read read) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Writes to an in-memory buffer, whose bytes are then read into an empty graph.
    write.to(GraphBase.wrap(graph, Graph2D.class), out);
    Pu back = new Pu();
    read.from(GraphBase.wrap(back, Graph2D.class), new ByteArrayInputStream(out.toByteArray()));
    return back;
  }

  @Test
  void zippedGraphMLWritesAndReadsBackNodesEdgesAndLabels() throws IOException {
    ZipGraphMLIOHandler handler = (ZipGraphMLIOHandler)GraphBase.wrap(new B(), IOHandler.class);
    assertEquals("graphmlz", handler.getFileNameExtension());
    // The expected string is node labels alpha, beta and none for c, then edge 0>1 labelled ab and
    // edge 1>2 unlabelled. This matches sample only if node order, edge order and labels all
    // survive the trip.
    assertEquals("alpha, beta, null, 0>1 ab, 1>2 null", describe(roundTrip(sample(), handler::write, handler::read)));
  }
}

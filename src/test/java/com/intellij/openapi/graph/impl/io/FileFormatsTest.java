package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.GraphMLIOHandler;
import com.intellij.openapi.graph.io.IOHandler;
import com.intellij.openapi.graph.io.SuffixFileFilter;
import com.intellij.openapi.graph.io.TGFIOHandler;
import com.intellij.openapi.graph.io.XGMLIOHandler;
import com.intellij.openapi.graph.io.XmlXslIOHandler;
import com.intellij.openapi.graph.io.YGFIOHandler;
import com.intellij.openapi.graph.io.ZipGraphMLIOHandler;
import com.intellij.openapi.graph.io.gml.GraphObjectEncoder;
import com.intellij.openapi.graph.io.gml.ObjectEncoder;
import com.intellij.openapi.graph.io.gml.XGMLEncoder;
import com.intellij.openapi.graph.view.Graph2D;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.n.B;
import j.n.F;
import j.n.P;
import j.n.N.Q;
import j.n.N.f;
import j.n.Y;
import j.n.g;
import j.n.s;
import j.n.u;
import org.junit.jupiter.api.Test;

import javax.xml.transform.stream.StreamSource;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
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
    List<NodeHandle> nodes = new ArrayList<>();
    List<String> parts = new ArrayList<>();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      nodes.add(nc.node());
      parts.add(String.valueOf(graph.getLabelText(nc.node())));
    }
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      parts.add(nodes.indexOf(e.source()) + ">" + nodes.indexOf(e.target()) + " " + graph.getLabelText(e));
    }
    return String.join(", ", parts);
  }

  private interface Write {
    void to(Graph2D graph, ByteArrayOutputStream out) throws IOException;
  }

  private interface Read {
    void from(Graph2D graph, ByteArrayInputStream in) throws IOException;
  }

  private static Pu roundTrip(Pu graph, Write write, Read read) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    write.to(GraphBase.wrap(graph, Graph2D.class), out);
    Pu back = new Pu();
    read.from(GraphBase.wrap(back, Graph2D.class), new ByteArrayInputStream(out.toByteArray()));
    return back;
  }

  @Test
  void zippedGraphMLWritesAndReadsBackNodesEdgesAndLabels() throws IOException {
    ZipGraphMLIOHandler handler = (ZipGraphMLIOHandler)GraphBase.wrap(new B(), IOHandler.class);
    assertEquals("graphmlz", handler.getFileNameExtension());
    assertEquals("alpha, beta, null, 0>1 ab, 1>2 null", describe(roundTrip(sample(), handler::write, handler::read)));
  }

  @Test
  void xgmlWritesAndReadsBackNodesEdgesAndLabels() throws IOException {
    XGMLIOHandler handler = (XGMLIOHandler)GraphBase.wrap(new P(), IOHandler.class);
    assertEquals("alpha, beta, null, 0>1 ab, 1>2 null", describe(roundTrip(sample(), handler::write, handler::read)));
  }

  @Test
  void xmlIsReadThroughItsStylesheetAndTheGraphMLReader() throws IOException {
    String xsl = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
                 + " xmlns='http://graphml.graphdrawing.org/xmlns'>"
                 + "<xsl:template match='/staff'><graphml><key id='l' for='node' attr.name='label' attr.type='string'/><graph>"
                 + "<xsl:for-each select='person'><node id='{@name}'><data key='l'><xsl:value-of select='@name'/></data></node></xsl:for-each>"
                 + "<xsl:for-each select='person[@boss]'><edge source='{@boss}' target='{@name}'/></xsl:for-each>"
                 + "</graph></graphml></xsl:template></xsl:stylesheet>";
    XmlXslIOHandler handler = GraphBase.wrap(new s(), XmlXslIOHandler.class);
    handler.setXslSource(new StreamSource(new StringReader(xsl)));
    handler.setReaderDelegate(GraphBase.wrap(new B(), GraphMLIOHandler.class));
    assertFalse(handler.canWrite());
    Pu graph = new Pu();
    String xml = "<staff><person name='ann'/><person name='bob' boss='ann'/></staff>";
    assertThrows(IOException.class, () -> handler.read(GraphBase.wrap(graph, Graph2D.class), new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    handler.setReaderDelegate(GraphBase.wrap(new j.n.Z(), GraphMLIOHandler.class));
    handler.read(GraphBase.wrap(graph, Graph2D.class), new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    assertEquals("ann, bob, 0>1 null", describe(graph));
  }

  @Test
  void gmlObjectEncodersWriteAGraphThroughTheXgmlEncoder() throws IOException {
    GraphObjectEncoder graphEncoder = GraphBase.wrap(new f(), GraphObjectEncoder.class);
    graphEncoder.setNodeEncoder(GraphBase.wrap(new j.n.N.F(), ObjectEncoder.class));
    graphEncoder.setEdgeEncoder(GraphBase.wrap(new j.n.N.b(), ObjectEncoder.class));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XGMLEncoder xgml = GraphBase.wrap(new Q(out), XGMLEncoder.class);
    graphEncoder.encode(GraphBase.wrap(sample(), Graph2D.class), xgml);
    assertEquals(0, xgml.getLevel());
    String text = out.toString(StandardCharsets.UTF_8);
    assertTrue(text.contains("<section name=\"node\">\n    <attribute key=\"id\" type=\"int\">0</attribute>\n    <attribute key=\"label\" type=\"String\">alpha</attribute>"), text);
    assertTrue(text.contains("<attribute key=\"source\" type=\"int\">1</attribute>\n    <attribute key=\"target\" type=\"int\">2</attribute>\n  </section>"), text);
  }

  @Test
  void tgfAndYgfWriteAndReadBack() throws IOException {
    TGFIOHandler tgf = (TGFIOHandler)GraphBase.wrap(new F(), IOHandler.class);
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    tgf.write(GraphBase.wrap(sample(), Graph2D.class), text);
    assertEquals("1 alpha\n2 beta\n3\n#\n1 2 ab\n2 3\n", text.toString().replace(System.lineSeparator(), "\n"));
    assertEquals("alpha, beta, null, 0>1 ab, 1>2 null", describe(roundTrip(sample(), tgf::write, tgf::read)));

    YGFIOHandler ygf = (YGFIOHandler)GraphBase.wrap(new u(), IOHandler.class);
    assertEquals("alpha, beta, null, 0>1 ab, 1>2 null", describe(roundTrip(sample(), ygf::write, ygf::read)));
  }

  @Test
  void tgfLeavesOutTheLabelsItIsToIgnore() throws IOException {
    TGFIOHandler tgf = (TGFIOHandler)GraphBase.wrap(new F(), IOHandler.class);
    tgf.setIgnoreEdgeLabels(true);
    assertFalse(tgf.getAssignEdgeLabels());
    assertTrue(tgf.getAssignNodeLabels());
    assertEquals("alpha, beta, null, 0>1 null, 1>2 null", describe(roundTrip(sample(), tgf::write, tgf::read)));
  }

  @Test
  void ygfHandsEachDataHandlerItsDataUnderItsKey() throws IOException {
    YGFIOHandler ygf = (YGFIOHandler)GraphBase.wrap(new u(), IOHandler.class);
    List<Object> read = new ArrayList<>();
    ygf.addDataHandler("size", GraphBase.wrap(new Y() {
      public void j(Object graph, Object owner, ObjectInputStream in) throws IOException {
        read.add(in.readInt());
      }

      public void j(Object graph, Object owner, ObjectOutputStream out) throws IOException {
        out.writeInt(((Pu)graph).nodes().j_6());
      }
    }, YGFIOHandler.DataHandler.class));
    assertNotNull(ygf.getDataHandler("size"));
    roundTrip(sample(), ygf::write, ygf::read);
    assertEquals(List.of(3), read);
    ygf.removeDataHandler("size");
    assertNull(ygf.getDataHandler("size"));
  }

  @Test
  void imageFileFilterAcceptsFoldersAndItsSuffix() {
    SuffixFileFilter filter = GraphBase.wrap(new g("png", "PNG images"), SuffixFileFilter.class);
    assertTrue(filter.accept(new File("graph.PNG")));
    assertFalse(filter.accept(new File("graph.jpg")));
    assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
    assertEquals("png", filter.getAcceptingSuffix());
    assertSame(GraphBase.unwrap(filter, Object.class), filter.getFileFilter());
  }
}

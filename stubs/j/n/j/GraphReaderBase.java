// Stand-in for the graph library's GraphML I/O handler base (j.n.j.GraphReaderBase): writes a graph through a
// GraphMLSerializer and reads one back from a DOM of GraphMLDocument, with the subclass's hooks.
package j.n.j;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import io.graphml.output.GraphMLSerializer;
import io.graphml.output.Handler;
import io.graphml.output.WriteException;
import io.graphml.output.XmlWriter;
import j.n.j.t.ElementEvent;
import j.n.j.t.ElementHandler;
import j.n.j.t.ElementProcessor;
import j.n.j.t.NodeEvent;
import j.n.j.t.NodeMarker;
import j.n.j.t.ParseException;
import j.n.j.t.ReadContext;
import j.n.j.t.ReadGraph;
import j.n.j.t.ReadHandler;
import j.n.j.t.Z;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphReaderBase {
  private final List<Handler> writeHandlers = new ArrayList<>();
  private final List<ReadHandler> readHandlers = new ArrayList<>();

  protected void addSerializationHandler(Handler handler) {
    writeHandlers.add(handler);
  }

  protected void addDeserializationHandler(ReadHandler handler) {
    readHandlers.add(handler);
  }

  protected void configureNodeMarkers(GraphHandle g, ReadContext context) {
  }

  protected ReadGraph createReadGraph(ReadContext ctx, GraphHandle g) {
    return new ReadGraph(g);
  }

  protected void configureElementProcessors(GraphHandle g, ReadContext context) {
  }

  protected void configureWriteHooks(GraphHandle g, GraphMLSerializer serializer) {
  }

  protected void configureServices(GraphHandle g, GraphMLSerializer serializer) {
  }

  protected void configureListeners(GraphHandle g, GraphMLSerializer serializer) {
  }

  public void write(GraphHandle g, Writer out) throws WriteException {
    GraphMLSerializer serializer = new GraphMLSerializer();
    for (Handler handler : writeHandlers) serializer.addHandler(handler);
    configureServices(g, serializer);
    configureWriteHooks(g, serializer);
    configureListeners(g, serializer);
    XmlWriter writer = new XmlWriter(out);
    serializer.writeGraph(g, writer);
    writer.flush();
  }

  /** Adds the nodes and edges of the GraphML document to the graph; a document that is no GraphML is refused. */
  public void read(GraphHandle g, InputStream in) throws ParseException, IOException {
    Document doc;
    try {
      doc = GraphMLDocument.parse(in);
    }
    catch (IOException e) {
      if (e.getCause() instanceof org.xml.sax.SAXException) throw new ParseException(e.getCause().getMessage());
      throw e;
    }
    Element root = doc.getDocumentElement();
    if (!"graphml".equals(root.getLocalName())) throw new ParseException("not a GraphML document: <" + root.getNodeName() + ">");
    ReadContext ctx = new ReadContext(g, readHandlers);
    configureNodeMarkers(g, ctx);
    ReadGraph graph = createReadGraph(ctx, g);
    configureElementProcessors(g, ctx);
    Map<String, ElementHandler> keys = new HashMap<>();
    for (Element key : GraphMLDocument.children(root, "key")) {
      ElementEvent event = new ElementEvent(key);
      for (ElementProcessor processor : ctx.getProcessors()) processor.process(event);
      if (event.getProcessor() != null) keys.put(key.getAttribute("id"), event.getProcessor());
    }
    Map<String, NodeHandle> nodes = new HashMap<>();
    List<Element> edges = new ArrayList<>();
    // Data on graph elements is never read here, though GraphML allows data on graphs as well as
    // on nodes and edges.
    for (Element element : GraphMLDocument.children(root, "graph")) readNodes(ctx, graph, element, null, nodes, edges, keys);
    for (Element element : edges) {
      readData(ctx, element, graph.createEdge(GraphMLDocument.end(nodes, element, "source"), GraphMLDocument.end(nodes, element, "target")), keys);
    }
    for (ElementHandler handler : keys.values()) handler.onComplete(ctx);
  }

  private void readNodes(ReadContext ctx, ReadGraph graph, Element parent, NodeHandle owner, Map<String, NodeHandle> nodes,
                         List<Element> edges, Map<String, ElementHandler> keys) throws ParseException {
    edges.addAll(GraphMLDocument.children(parent, "edge"));
    for (Element element : GraphMLDocument.children(parent, "node")) {
      Z properties = new Z();
      ctx.register(Z.class, properties);
      for (NodeMarker marker : ctx.getNodeMarkers()) marker.processNode(new NodeEvent(ctx, element));
      String id = element.getAttribute("id");
      NodeHandle node = graph.createNode(id, owner, properties);
      if (nodes.put(id, node) != null) throw new ParseException("node id " + id + " given twice");
      readData(ctx, element, node, keys);
      for (Element inner : GraphMLDocument.children(element, "graph")) readNodes(ctx, graph, inner, node, nodes, edges, keys);
    }
  }

  private static void readData(ReadContext ctx, Element element, Object item, Map<String, ElementHandler> keys) throws ParseException {
    for (Element data : GraphMLDocument.children(element, "data")) {
      ElementHandler handler = keys.get(data.getAttribute("key"));
      if (handler != null) handler.read(ctx, data, item);
    }
  }
}

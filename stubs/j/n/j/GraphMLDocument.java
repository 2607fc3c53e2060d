// Helper of the stand-in, not a library class: GraphML on the JDK's XML for the GraphML handler and the GraphML file
// handler. Nodes and edges are numbered in graph order; each key's data is written for the items of its scope
// (nodes, edges, the graph, or all three where no scope is given) and read back into its acceptor.
package j.n.j;

import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.n.j.t.ParseException;
import j.t.i;
import j.t.y;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GraphMLDocument {
  static final String NS = "http://graphml.graphdrawing.org/xmlns";

  /** A GraphML key: its name, scope and type, and the data provider (writing) or acceptor (reading) of its values. */
  public static final class Key {
    final String name;
    final K scope;
    final o type;
    final Object data;

    public Key(String name, K scope, o type, Object data) {
      this.name = name;
      this.scope = scope;
      this.type = type;
      this.data = data;
    }

    boolean covers(String element) {
      return scope == null || scope.j_4().equals("all") || scope.j_4().equals(element);
    }
  }

  private GraphMLDocument() {
  }

  public static void write(GraphHandle graph, List<Key> keys, Writer out) throws IOException {
    Document doc = newDocument();
    Element root = (Element)doc.appendChild(doc.createElementNS(NS, "graphml"));
    for (int k = 0; k < keys.size(); k++) {
      Element key = child(root, "key");
      key.setAttribute("id", "d" + k);
      key.setAttribute("for", keys.get(k).scope == null ? "all" : keys.get(k).scope.j_4());
      key.setAttribute("attr.name", keys.get(k).name);
      key.setAttribute("attr.type", keys.get(k).type.j_4());
    }
    Element g = child(root, "graph");
    g.setAttribute("id", "G");
    // Reading ignores edgedefault and each edge's directed attribute, so this value is not read
    // back.
    g.setAttribute("edgedefault", "directed");
    data(g, graph, "graph", keys);
    List<NodeHandle> nodes = new ArrayList<>();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      Element node = child(g, "node");
      node.setAttribute("id", "n" + nodes.size());
      nodes.add(nc.node());
      data(node, nc.node(), "node", keys);
    }
    int count = 0;
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      Element edge = child(g, "edge");
      edge.setAttribute("id", "e" + count++);
      edge.setAttribute("source", "n" + nodes.indexOf(e.source()));
      edge.setAttribute("target", "n" + nodes.indexOf(e.target()));
      data(edge, e, "edge", keys);
    }
    print(doc, out);
  }

  /** A new empty namespace-aware document. */
  public static Document newDocument() throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e) {
      throw new IOException(e);
    }
  }

  /** Writes the document, indented. */
  public static void print(Document doc, Writer out) throws IOException {
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(doc), new StreamResult(out));
    }
    catch (TransformerException e) {
      throw new IOException(e);
    }
    out.flush();
  }

  public static Document parse(InputStream in) throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().parse(in);
    }
    catch (Exception e) {
      throw new IOException(e);
    }
  }

  /** Adds the file's nodes and edges to the graph, handing each data value to the acceptor of its key's name. */
  public static void read(GraphHandle graph, Map<String, Key> acceptors, Document doc) throws ParseException {
    // A key's default value is not applied here, though in GraphML it stands for the items that
    // carry no data for that key.
    Map<String, Element> keys = new HashMap<>();
    for (Element key : children(doc.getDocumentElement(), "key")) keys.put(key.getAttribute("id"), key);
    Map<String, NodeHandle> nodes = new HashMap<>();
    for (Element g : children(doc.getDocumentElement(), "graph")) {
      accept(g, graph, "graph", keys, acceptors);
      for (Element node : children(g, "node")) {
        NodeHandle created = graph.createNode();
        nodes.put(node.getAttribute("id"), created);
        accept(node, created, "node", keys, acceptors);
      }
      // Edges are made only after the nodes of the same graph, and graphs nested in nodes are not
      // read, though GraphML allows both.
      for (Element edge : children(g, "edge")) {
        accept(edge, graph.createEdge(end(nodes, edge, "source"), end(nodes, edge, "target")), "edge", keys, acceptors);
      }
    }
  }

  /** The node the edge's end ("source" or "target") names; an end naming no node is a parse error. */
  static <N> N end(Map<String, N> nodes, Element edge, String end) throws ParseException {
    N node = nodes.get(edge.getAttribute(end));
    if (node == null) throw new ParseException("edge " + edge.getAttribute("id") + " ends at no node");
    return node;
  }

  private static Element child(Element parent, String name) {
    return (Element)parent.appendChild(parent.getOwnerDocument().createElementNS(NS, name));
  }

  static List<Element> children(Element parent, String name) {
    List<Element> found = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && name.equals(n.getLocalName())) found.add((Element)n);
    }
    return found;
  }

  private static void data(Element element, Object item, String scope, List<Key> keys) {
    for (int k = 0; k < keys.size(); k++) {
      Object value = keys.get(k).covers(scope) ? ((i)keys.get(k).data).get(item) : null;
      if (value == null) continue;
      Element data = child(element, "data");
      data.setAttribute("key", "d" + k);
      data.setTextContent(String.valueOf(value));
    }
  }

  private static void accept(Element element, Object item, String scope, Map<String, Element> keys, Map<String, Key> acceptors) {
    for (Element data : children(element, "data")) {
      Element key = keys.get(data.getAttribute("key"));
      Key acceptor = key == null ? null : acceptors.get(key.getAttribute("attr.name"));
      if (acceptor != null && acceptor.covers(scope)) ((y)acceptor.data).set(item, value(data.getTextContent(), key.getAttribute("attr.type")));
    }
  }

  private static Object value(String text, String type) {
    switch (type) {
      case "boolean": return Boolean.valueOf(text);
      case "int": return Integer.valueOf(text);
      case "long": return Long.valueOf(text);
      case "float": return Float.valueOf(text);
      case "double": return Double.valueOf(text);
      default: return text;
    }
  }
}

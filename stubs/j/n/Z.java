// Stand-in for the graph library's GraphMLIOHandler (obfuscated j.n.Z): writes a graph's nodes, edges and label
// texts as GraphML and reads them back, on the JDK's XML.
package j.n;

import core.io.IOHandlerHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Z extends IOHandlerHandle {
  static final String NS = "http://graphml.graphdrawing.org/xmlns";

  public void j(Object a, OutputStream b) throws IOException {
    Pu graph = (Pu)a;
    Document doc = newDocument();
    Element root = (Element)doc.appendChild(doc.createElementNS(NS, "graphml"));
    for (String scope : new String[]{"node", "edge"}) {
      Element key = child(root, "key");
      key.setAttribute("id", scope + "label");
      key.setAttribute("for", scope);
      key.setAttribute("attr.name", "label");
      key.setAttribute("attr.type", "string");
    }
    Element g = child(root, "graph");
    g.setAttribute("id", "G");
    g.setAttribute("edgedefault", "directed");
    List<NodeHandle> nodes = nodes(graph);
    for (int i = 0; i < nodes.size(); i++) label(graph, nodes.get(i), child(g, "node"), "n" + i, "nodelabel");
    int i = 0;
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      Element edge = child(g, "edge");
      label(graph, e, edge, "e" + i++, "edgelabel");
      edge.setAttribute("source", "n" + nodes.indexOf(e.source()));
      edge.setAttribute("target", "n" + nodes.indexOf(e.target()));
    }
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.transform(new DOMSource(doc), new StreamResult(b));
    }
    catch (TransformerException e) {
      throw new IOException(e);
    }
  }

  public void j(Object a, InputStream b) throws IOException {
    Pu graph = (Pu)a;
    Document doc;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      doc = factory.newDocumentBuilder().parse(b);
    }
    catch (Exception e) {
      throw new IOException(e);
    }
    Map<String, NodeHandle> nodes = new HashMap<>();
    NodeList nodeElements = doc.getElementsByTagNameNS(NS, "node");
    for (int i = 0; i < nodeElements.getLength(); i++) {
      Element node = (Element)nodeElements.item(i);
      NodeHandle created = graph.createNode();
      nodes.put(node.getAttribute("id"), created);
      readLabel(graph, created, node);
    }
    NodeList edgeElements = doc.getElementsByTagNameNS(NS, "edge");
    for (int i = 0; i < edgeElements.getLength(); i++) {
      Element edge = (Element)edgeElements.item(i);
      readLabel(graph, graph.createEdge(nodes.get(edge.getAttribute("source")), nodes.get(edge.getAttribute("target"))), edge);
    }
  }

  private static Document newDocument() throws IOException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return factory.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e) {
      throw new IOException(e);
    }
  }

  private static Element child(Element parent, String name) {
    return (Element)parent.appendChild(parent.getOwnerDocument().createElementNS(NS, name));
  }

  private static void label(Pu graph, Object item, Element element, String id, String key) {
    element.setAttribute("id", id);
    String text = graph.getLabelText(item);
    if (text == null) return;
    Element data = child(element, "data");
    data.setAttribute("key", key);
    data.setTextContent(text);
  }

  private static void readLabel(Pu graph, Object item, Element element) {
    NodeList data = element.getElementsByTagNameNS(NS, "data");
    for (int i = 0; i < data.getLength(); i++) {
      Element d = (Element)data.item(i);
      if (d.getAttribute("key").endsWith("label")) graph.setLabelText(item, d.getTextContent());
    }
  }
}

// Stand-in for the graph library's XGMLIOHandler (obfuscated j.n.P): a graph's nodes, edges and label texts as XGML,
// written through the XGML encoder and read back from its sections.
package j.n;

import core.io.GMLIOHandlerHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.n.N.Q;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends GMLIOHandlerHandle {
  public String j_4() {
    return "XGML";
  }

  public String N_4() {
    return "xgml";
  }

  public void j(Object a, OutputStream b) throws IOException {
    Pu graph = (Pu)a;
    Q out = new Q(b);
    out.j("xgml");
    out.j("graph");
    List<NodeHandle> nodes = nodes(graph);
    for (int i = 0; i < nodes.size(); i++) {
      out.j("node");
      out.j("id", i);
      if (graph.getLabelText(nodes.get(i)) != null) out.j("label", graph.getLabelText(nodes.get(i)));
      out.N();
    }
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      out.j("edge");
      out.j("source", nodes.indexOf(e.source()));
      out.j("target", nodes.indexOf(e.target()));
      if (graph.getLabelText(e) != null) out.j("label", graph.getLabelText(e));
      out.N();
    }
    out.N();
    out.N();
  }

  public void j(Object a, InputStream b) throws IOException {
    Pu graph = (Pu)a;
    NodeList sections;
    try {
      sections = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(b).getElementsByTagName("section");
    }
    catch (Exception e) {
      throw new IOException(e);
    }
    Map<String, NodeHandle> nodes = new HashMap<>();
    for (int i = 0; i < sections.getLength(); i++) {
      Element section = (Element)sections.item(i);
      Map<String, String> attributes = new HashMap<>();
      NodeList children = section.getChildNodes();
      for (int k = 0; k < children.getLength(); k++) {
        if (children.item(k) instanceof Element && ((Element)children.item(k)).getTagName().equals("attribute")) {
          attributes.put(((Element)children.item(k)).getAttribute("key"), children.item(k).getTextContent());
        }
      }
      Object item = null;
      if (section.getAttribute("name").equals("node")) nodes.put(attributes.get("id"), (NodeHandle)(item = graph.createNode()));
      if (section.getAttribute("name").equals("edge")) item = graph.createEdge(nodes.get(attributes.get("source")), nodes.get(attributes.get("target")));
      if (item != null && attributes.containsKey("label")) graph.setLabelText(item, attributes.get("label"));
    }
  }
}

// Stand-in for the graph library's XGMLIOHandler (obfuscated j.n.P): a graph's nodes, edges and label texts as XGML,
// written through the graph, node and edge encoders and the XGML encoder, and read back from its sections.
package j.n;

import core.io.GMLIOHandlerHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.n.N.F;
import j.n.N.Q;
import j.n.N.f;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Node ids, edge ends and label texts are all this stub writes and reads; the library's XGML
 * handler also keeps node and edge graphics, which are lost here.
 */
public class P extends GMLIOHandlerHandle {
  public String j_4() {
    return "XGML";
  }

  public String N_4() {
    return "xgml";
  }

  public void j(Object a, OutputStream b) throws IOException {
    Q out = new Q(b);
    out.j("xgml");
    f graph = new f();
    graph.j(new F());
    graph.N(new j.n.N.b());
    graph.j(a, out);
    out.N();
  }

  /**
   * The stub reads back only the id, source, target and label attributes of node and edge sections
   * and ignores every other section, so graphics written by the library are dropped.
   */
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

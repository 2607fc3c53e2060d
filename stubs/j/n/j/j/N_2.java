// Stand-in for the graph library's LayoutGraphMLHandler (obfuscated j.n.j.j.N_2): the GraphML handler that also writes
// and reads each node's box ("x y width height") and each edge's bends ("x y x y ...") of a layout graph.
package j.n.j.j;

import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import j.n.j.GraphMLDocument;
import j.n.j.K;
import j.n.j.b;
import j.n.j.o;
import j.q.NB;
import j.q.NU;
import j.q.tc;
import j.t.i;
import j.t.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * For an NU graph, the base keys are copied and two string keys are added, one for node boxes and
 * one for edge bends. Any other graph gets the base keys alone.
 */
public class N_2 extends b {
  protected List<GraphMLDocument.Key> outputs(GraphHandle graph) {
    if (!(graph instanceof NU)) return super.outputs(graph);
    NU layout = (NU)graph;
    List<GraphMLDocument.Key> keys = new ArrayList<>(super.outputs(graph));
    keys.add(key("nodelayout", "node", (i)node -> {
      NB box = layout.getNodeLayout((NodeHandle)node);
      return box.getX() + " " + box.getY() + " " + box.getWidth() + " " + box.getHeight();
    }));
    keys.add(key("edgelayout", "edge", (i)edge -> {
      tc path = layout.getEdgeLayout((EdgeHandle)edge);
      StringBuilder bends = new StringBuilder();
      for (int k = 0; k < path.j_4(); k++) bends.append(k == 0 ? "" : " ").append(path.j(k).getX()).append(' ').append(path.j(k).getY());
      return bends.toString();
    }));
    return keys;
  }

  protected Map<String, GraphMLDocument.Key> inputs(GraphHandle graph) {
    if (!(graph instanceof NU)) return super.inputs(graph);
    NU layout = (NU)graph;
    Map<String, GraphMLDocument.Key> keys = new HashMap<>(super.inputs(graph));
    keys.put("nodelayout", key("nodelayout", "node", (y)(node, text) -> {
      double[] v = numbers(text);
      layout.getNodeLayout((NodeHandle)node).setLocation(v[0], v[1]);
      layout.getNodeLayout((NodeHandle)node).setSize(v[2], v[3]);
    }));
    keys.put("edgelayout", key("edgelayout", "edge", (y)(edge, text) -> {
      double[] v = numbers(text);
      tc path = layout.getEdgeLayout((EdgeHandle)edge);
      path.j();
      for (int k = 0; k + 1 < v.length; k += 2) path.j(v[k], v[k + 1]);
    }));
    return keys;
  }

  private static GraphMLDocument.Key key(String name, String scope, Object data) {
    return new GraphMLDocument.Key(name, new K(scope, 0), new o("string", 0), data);
  }

  private static double[] numbers(Object text) {
    String s = ((String)text).trim();
    return s.isEmpty() ? new double[0] : Arrays.stream(s.split("\\s+")).mapToDouble(Double::parseDouble).toArray();
  }
}

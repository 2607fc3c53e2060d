// Stand-in for the graph library's layout graph (obfuscated j.q.NU): a graph with a layout for each node and edge.
package j.q;

import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;
import j.t.R;

import java.util.HashMap;
import java.util.Map;

public class NU extends GraphHandle implements R {
  private final Map<NodeHandle, NB> nodeLayouts = new HashMap<>();
  private final Map<EdgeHandle, tc> edgeLayouts = new HashMap<>();

  public NB getNodeLayout(NodeHandle node) {
    return nodeLayouts.computeIfAbsent(node, n -> new NB());
  }

  public tc getEdgeLayout(EdgeHandle edge) {
    return edgeLayouts.computeIfAbsent(edge, e -> new tc());
  }
}

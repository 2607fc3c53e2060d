// Stand-in for the graph library's layout graph (obfuscated j.q.NU): a graph with a layout for each edge.
package j.q;

import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import j.t.R;

import java.util.HashMap;
import java.util.Map;

public class NU extends GraphHandle implements R {
  private final Map<EdgeHandle, tc> edgeLayouts = new HashMap<>();

  public tc getEdgeLayout(EdgeHandle edge) {
    return edgeLayouts.computeIfAbsent(edge, e -> new tc());
  }
}

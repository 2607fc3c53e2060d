// Stand-in for the graph library's copy factory (readable twin of its obfuscated name): plain nodes and edges, no data.
package graphlib.util;

import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeHandle;

import java.util.Map;

public class CopyFactoryHandle extends j.h.jv {
  public NodeHandle copyNode(GraphHandle graph, NodeHandle node) {
    return graph.createNode();
  }

  public EdgeHandle copyEdge(GraphHandle graph, NodeHandle source, NodeHandle target, EdgeHandle edge) {
    return graph.createEdge(source, target);
  }

  public GraphHandle createGraph() {
    return new GraphHandle();
  }

  public void preCopyGraphData(GraphHandle base, GraphHandle copy) {
  }

  public void postCopyGraphData(GraphHandle base, GraphHandle copy, Map nodeMap, Map edgeMap) {
  }
}

// Stand-in for the graph library's graph copier (readable twin of its obfuscated name): copies nodes and the edges
// among them through its copy factory.
package graphlib.util;

import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import graphlib.base.NodeListHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies nodes, and the edges whose ends were both copied, through the copy factory. The node-map,
 * edge-map and data-provider flags are only stored, so no map or provider contents are copied when
 * they are set, unlike the library copier.
 */
public class GraphCopierHandle {
  private CopyFactoryHandle copyFactory = new CopyFactoryHandle();
  private boolean nodeMapCopying;
  private boolean edgeMapCopying;
  private boolean dataProviderContentCopying;

  public boolean isNodeMapCopying() {
    return nodeMapCopying;
  }

  public void setNodeMapCopying(boolean b) {
    nodeMapCopying = b;
  }

  public boolean isEdgeMapCopying() {
    return edgeMapCopying;
  }

  public void setEdgeMapCopying(boolean b) {
    edgeMapCopying = b;
  }

  public boolean isDataProviderContentCopying() {
    return dataProviderContentCopying;
  }

  public void setDataProviderContentCopying(boolean b) {
    dataProviderContentCopying = b;
  }

  public CopyFactoryHandle getCopyFactory() {
    return copyFactory;
  }

  public void setCopyFactory(CopyFactoryHandle copyFactory) {
    this.copyFactory = copyFactory;
  }

  public GraphHandle copy(GraphHandle base) {
    return copy(base, base.nodes());
  }

  public GraphHandle copy(GraphHandle base, NodeCursorHandle nc) {
    GraphHandle copy = copyFactory.createGraph();
    copy(base, nc, copy);
    return copy;
  }

  public NodeListHandle copy(GraphHandle base, GraphHandle copy) {
    return copy(base, base.nodes(), copy);
  }

  public NodeListHandle copy(GraphHandle base, NodeCursorHandle nc, GraphHandle copy) {
    return copy(base, nc, base.edges(), copy);
  }

  /** Copies the nodes of nc, and the edges of ec whose ends are among them; gives the new nodes in order. */
  public NodeListHandle copy(GraphHandle base, NodeCursorHandle nc, EdgeCursorHandle ec, GraphHandle copy) {
    Map<NodeHandle, NodeHandle> nodeMap = new HashMap<>();
    Map<EdgeHandle, EdgeHandle> edgeMap = new HashMap<>();
    NodeListHandle result = new NodeListHandle();
    copyFactory.preCopyGraphData(base, copy);
    for (nc.t(); nc.j_7(); nc.q()) {
      NodeHandle node = copyFactory.copyNode(copy, nc.node());
      nodeMap.put(nc.node(), node);
      result.add(node);
    }
    for (ec.t(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      if (nodeMap.containsKey(e.source()) && nodeMap.containsKey(e.target())) {
        edgeMap.put(e, copyFactory.copyEdge(copy, nodeMap.get(e.source()), nodeMap.get(e.target()), e));
      }
    }
    copyFactory.postCopyGraphData(base, copy, nodeMap, edgeMap);
    return result;
  }
}

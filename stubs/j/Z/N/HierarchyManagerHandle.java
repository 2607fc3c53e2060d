// Helper of the graph library stand-in, not a library class: the library's hierarchy manager of a graph, whose name no
// caller gives; each node's parent group node (none at the top level); groups with auto bounds fit round their members.
package j.Z.N;

import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.Z.qP;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class HierarchyManagerHandle {
  private final Pu graph;
  private final Map<Object, Object> parents = new HashMap<>();

  public HierarchyManagerHandle(Pu graph) {
    this.graph = graph;
  }

  public void setParentNode(NodeHandle node, NodeHandle parent) {
    if (parent == null) parents.remove(node); else parents.put(node, parent);
  }

  /** Puts the node last in the graph's order, which is the order nodes are painted and hit in. */
  public void moveToLast(NodeHandle node) {
    graph.moveToLast(node);
  }

  /** The number of groups the node is in. */
  public int getDepth(Object node) {
    int depth = 0;
    for (Object parent = parents.get(node); parent != null; parent = parents.get(parent)) depth++;
    return depth;
  }

  /** Fits each group with auto bounds round its members, inner groups first, with room above for its label. */
  public void fitGroups() {
    Object[] nodes = graph.getNodeArray();
    Arrays.sort(nodes, Comparator.comparingInt(this::getDepth).reversed());
    for (Object group : nodes) {
      if (!(graph.getRealizer((NodeHandle)group) instanceof GroupNodeRealizerHandle realizer) || !realizer.autoBounds) continue;
      Rectangle2D bounds = null;
      for (Object node : nodes) {
        if (parents.get(node) != group) continue;
        qP member = graph.getRealizer((NodeHandle)node);
        if (bounds == null) bounds = member.j_27(); else member.j(bounds);
      }
      if (bounds != null) realizer.q(new Rectangle2D.Double(bounds.getX() - 10, bounds.getY() - 25, bounds.getWidth() + 20, bounds.getHeight() + 35));
    }
  }
}

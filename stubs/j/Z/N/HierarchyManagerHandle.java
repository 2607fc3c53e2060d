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

  /**
   * Fits each group with auto bounds round its members, with room above for its label: in one pass, inner groups first,
   * each node's frame added to its parent's members' bounds after its own members fitted it.
   */
  public void fitGroups() {
    Object[] nodes = graph.getNodeArray();
    Arrays.sort(nodes, Comparator.comparingInt(this::getDepth).reversed());
    Map<Object, Rectangle2D> members = new HashMap<>();
    for (Object node : nodes) {
      qP r = graph.getRealizer((NodeHandle)node);
      Rectangle2D bounds = members.get(node);
      if (bounds != null && r instanceof GroupNodeRealizerHandle realizer && realizer.autoBounds) {
        realizer.q(new Rectangle2D.Double(bounds.getX() - 10, bounds.getY() - 25, bounds.getWidth() + 20, bounds.getHeight() + 35));
      }
      Object parent = parents.get(node);
      if (parent == null) continue;
      if (members.containsKey(parent)) r.j(members.get(parent)); else members.put(parent, r.j_27());
    }
  }
}

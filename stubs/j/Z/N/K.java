// Stand-in for the graph library's hierarchy tree model (obfuscated j.Z.N.K): the graph is the root, the nodes
// without a parent group are its children, and a group's children are the nodes whose parent it is, in graph order
// or by the child comparator.
package j.Z.N;

import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class K implements TreeModel {
  private final GraphHandle graph;
  private final Map<NodeHandle, NodeHandle> parents = new HashMap<>();
  private final List<TreeModelListener> listeners = new ArrayList<>();
  private Comparator comparator;

  public K(GraphHandle graph, Map<? extends NodeHandle, ? extends NodeHandle> parents) {
    this.graph = graph;
    this.parents.putAll(parents);
  }

  /** Makes the group the node's parent (the graph's top level for null) and tells the listeners. */
  void moveTo(NodeHandle node, NodeHandle group) {
    if (group == null) parents.remove(node); else parents.put(node, group);
    TreeModelEvent event = new TreeModelEvent(this, new Object[]{graph});
    for (TreeModelListener listener : new ArrayList<>(listeners)) listener.treeStructureChanged(event);
  }

  @SuppressWarnings("unchecked")
  private List<NodeHandle> children(Object parent) {
    List<NodeHandle> children = new ArrayList<>();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) {
      NodeHandle node = nc.node();
      if ((parent == graph ? null : parent) == parents.get(node)) children.add(node);
    }
    if (comparator != null) children.sort(comparator);
    return children;
  }

  public void j() {
    listeners.clear();
  }

  public void j(Comparator p0) {
    comparator = p0;
  }

  public Comparator j_4() {
    return comparator;
  }

  public void addTreeModelListener(TreeModelListener p0) {
    listeners.add(p0);
  }

  public void removeTreeModelListener(TreeModelListener p0) {
    listeners.remove(p0);
  }

  public Object getChild(Object p0, int p1) {
    return children(p0).get(p1);
  }

  public int getChildCount(Object p0) {
    return children(p0).size();
  }

  public int getIndexOfChild(Object p0, Object p1) {
    return children(p0).indexOf(p1);
  }

  public Object getRoot() {
    return graph;
  }

  public boolean isLeaf(Object p0) {
    return getChildCount(p0) == 0;
  }

  public void valueForPathChanged(TreePath p0, Object p1) {
    throw new UnsupportedOperationException();
  }
}

// Stand-in for the graph library's Graph2D (obfuscated j.Z.Pu): a layout graph whose nodes and edges may carry a
// label text, with its group hierarchy.
package j.Z;

import j.q.NU;

import java.util.HashMap;
import java.util.Map;

public class Pu extends NU {
  private final Map<Object, String> labels = new HashMap<>();

  public String getLabelText(Object nodeOrEdge) {
    return labels.get(nodeOrEdge);
  }

  public void setLabelText(Object nodeOrEdge, String text) {
    labels.put(nodeOrEdge, text);
  }

  private final Map<Object, qP> nodeRealizers = new HashMap<>();
  private final Map<Object, qZ> edgeRealizers = new HashMap<>();
  private final java.util.Set<Object> selection = new java.util.LinkedHashSet<>();
  final java.util.List<jN> views = new java.util.ArrayList<>();

  public int nodeCount() {
    return nodes.size();
  }

  public void clear() {
    super.clear();
    nodeRealizers.clear();
    edgeRealizers.clear();
    selection.clear();
  }

  public Object[] getNodeArray() {
    return nodes.toArray();
  }

  public Object[] getEdgeArray() {
    return edges.toArray();
  }

  /** A node's realizer; a node given none has a generic one. */
  public qP getRealizer(graphlib.base.NodeHandle node) {
    return nodeRealizers.computeIfAbsent(node, n -> new qa());
  }

  /** An edge's realizer; an edge given none has a polyline one. */
  public qZ getRealizer(graphlib.base.EdgeHandle edge) {
    return edgeRealizers.computeIfAbsent(edge, e -> new qo());
  }

  public void setRealizer(graphlib.base.NodeHandle node, qP realizer) {
    nodeRealizers.put(node, realizer);
  }

  public void setRealizer(graphlib.base.EdgeHandle edge, qZ realizer) {
    edgeRealizers.put(edge, realizer);
  }

  /** Changes the selection of a node or edge; the selection listeners hear of each change. */
  public void setSelected(Object nodeOrEdge, boolean selected) {
    if (selected ? selection.add(nodeOrEdge) : selection.remove(nodeOrEdge)) {
      for (graph.view.Graph2DSelectionListenerHandle listener : selectionListeners) {
        listener.onGraph2DSelectionEvent(new graph.view.Graph2DSelectionEventHandle(this, nodeOrEdge));
      }
    }
  }

  public graphlib.base.NodeCursorHandle selectedNodes() {
    return new graphlib.base.NodeCursorHandle(nodes.stream().filter(selection::contains).toList());
  }

  public graphlib.base.EdgeCursorHandle selectedEdges() {
    return new graphlib.base.EdgeCursorHandle(edges.stream().filter(selection::contains).toList());
  }

  public void unselectAll() {
    selection.clear();
  }

  /** The view last given this graph. */
  public jN getCurrentView() {
    return views.isEmpty() ? null : views.get(views.size() - 1);
  }

  public void updateViews() {
    views.forEach(jN::repaint);
  }

  private final j.Z.N.HierarchyManagerHandle hierarchy = new j.Z.N.HierarchyManagerHandle(this);

  public j.Z.N.HierarchyManagerHandle getHierarchyManager() {
    return hierarchy;
  }

  public void moveToLast(graphlib.base.NodeHandle node) {
    if (nodes.remove(node)) nodes.add(node);
  }

  private final java.util.List<graph.view.Graph2DSelectionListenerHandle> selectionListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

  public void addGraph2DSelectionListener(graph.view.Graph2DSelectionListenerHandle listener) {
    selectionListeners.add(listener);
  }
}

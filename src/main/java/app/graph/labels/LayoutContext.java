package app.graph.labels;

import app.mirira.GraphModelBase;
import app.mirira.LabelSpec;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.ValueMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The label graph being built: the nodes and edges made for keys (nodes and edges of the owner
 * graph), the owners of the keys, label anchors and the labels attached to the new nodes.
 */
public class LayoutContext {
  private final GraphModelBase graph;
  private final ValueMap owners;
  private final Map<Object, NodeHandle> nodes = new HashMap<>();
  private final Map<Object, Edge2> edges = new HashMap<>();
  private final Map<LabelSpec, LabelAnchor> anchors = new HashMap<>();
  private final Map<NodeHandle, List<LabelSpec>> labels = new HashMap<>();

  /** Builds into {@code graph}; each key is its own owner node. */
  public LayoutContext(GraphModelBase graph) {
    this(graph, RouteHelper.IDENTITY);
  }

  public LayoutContext(GraphModelBase graph, ValueMap owners) {
    this.graph = graph;
    this.owners = owners;
  }

  public GraphModelBase graph() {
    return graph;
  }

  /** Makes a node; a key, if given, is remembered for {@link #nodeOf}. */
  public NodeHandle createNode(Object key) {
    NodeHandle node = graph.createNode();
    // A null key makes a node that cannot be looked up. A repeated key maps to the newest node,
    // and the earlier one stays in the graph.
    if (key != null)
      nodes.put(key, node);
    return node;
  }

  public NodeHandle nodeOf(Object key) {
    return nodes.get(key);
  }

  /** The node of the owner graph whose labels stand for the key. */
  public NodeHandle ownerNode(Object key) {
    return (NodeHandle) owners.get(key);
  }

  /** Joins two nodes; a key, if given, is remembered for {@link #edgeOf}. */
  public Edge2 connectEdge(NodeHandle source, NodeHandle target, Object key) {
    Edge2 edge = graph.createEdge(source, target);
    // Same key rules as createNode: null is not remembered and the newest edge wins.
    if (key != null)
      edges.put(key, edge);
    return edge;
  }

  public Edge2 edgeOf(Object key) {
    return edges.get(key);
  }

  /** The key's own edge, in the owner graph: the edge whose route the label graph's edge takes. */
  public Edge2 createEdge(Object key) {
    // Only a cast. A key that is not an Edge2 throws ClassCastException, and null gives null.
    return (Edge2) key;
  }

  public LabelAnchor anchorOf(LabelSpec label) {
    return anchors.get(label);
  }

  public void setAnchor(LabelSpec label, LabelAnchor anchor) {
    anchors.put(label, anchor);
  }

  /** Attaches a label to a node of the label graph, or gives it the anchor of an anchor action. */
  public void attach(LabelSpec label, Object target) {
    // An anchor action only sets the anchor, replacing an earlier one. Any other target must be a
    // NodeHandle.
    if (target instanceof AnchorAction)
      anchors.put(label, ((AnchorAction) target).anchor);
    else
      labels.computeIfAbsent((NodeHandle) target, n -> new ArrayList<>()).add(label);
  }

  public List<LabelSpec> labelsOf(NodeHandle node) {
    List<LabelSpec> list = labels.get(node);
    // A node with no labels gets a new empty list on every call; adding to it changes nothing
    // here.
    return list != null ? list : new ArrayList<>();
  }
}

package io.graphml.input;

import j.n.j.t.ReadGraph;
import j.n.j.t.Z;
import app.mirira.GraphModelBase;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.TypeSizeMap;
import layout.grouping.Grouping;
import layout.grouping.GroupingKeys;

/**
 * Records the grouping of the nodes read in the graph's grouping maps: each node's id, its parent's
 * id, and whether the node markers made it a group or folder node.
 */
class ReadGraphWrapper extends ReadGraph
{
  private final ReadGraph inner;

  ReadGraphWrapper(final ReadGraph inner)
  {
    // Built on the inner reader's graph, so getGraph here is the graph the inner reader creates
    // nodes in.
    super(inner.getGraph());
    this.inner = inner;
  }

  static boolean supports(final GraphHandle g)
  {
    return g instanceof GraphModelBase && Grouping.appliesTo(g);
  }

  public NodeHandle createNode(final String id, final NodeHandle parent, final Z properties)
  {
    final NodeHandle node = inner.createNode(id, parent, properties);
    final GraphHandle g = getGraph();
    // Every node's id is recorded so that the parent id of its children can be looked up.
    final TypeSizeMap ids = (TypeSizeMap)g.getDataMap(GroupingKeys.nodeIdKey);
    ids.set(node, id);
    // The parent must have been created through this wrapper first, or its id is not in the map.
    if (parent != null)
    {
      ((TypeSizeMap)g.getDataMap(GroupingKeys.parentNodeIdKey)).set(node, ids.get(parent));
    }
    // The flag is only ever set to true; a node marked neither way keeps whatever the map holds.
    if (Boolean.TRUE.equals(properties.get("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE"))
        || Boolean.TRUE.equals(properties.get("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE")))
    {
      ((TypeSizeMap)g.getDataMap(GroupingKeys.groupKey)).setBool(node, true);
    }
    return node;
  }
}

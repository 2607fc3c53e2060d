package app.graphml.edge;

import app.editor.GraphView;
import app.graph.tree.GraphTreeModel;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * What the writers of one document share: the representative edges written so far.
 */
public class WriterContext
{
  private final List edgeIdEntries = new ArrayList ();

  public List getEdgeIdEntries ()
  {
    // Returns the list itself, so every writer holding this context sees the same entries.
    return edgeIdEntries;
  }

  /**
   * The id of a node as the graph parser resolves it: the ids of its enclosing group nodes, outermost
   * first, and its own, joined by ':'.
   */
  public String getContextId (GraphView view, NodeHandle node, GraphTreeModel tree)
  {
    String id = String.valueOf (node.getIndex ());
    for (NodeHandle group = tree.getParentNode (node); group != null; group = tree.getParentNode (group))
    {
      // Each enclosing group is prepended: node 7 in group 3 inside group 1 gives "1:3:7", and a
      // top-level node gives just "7".
      id = group.getIndex () + ":" + id;
    }
    return id;
  }
}

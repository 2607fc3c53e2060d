package app.graphml.edge;

import java.util.HashMap;
import java.util.Map;

/**
 * What the parser of one graph knows: its nodes and edges by id, and the contexts of the graphs
 * nested in its group nodes, by the group node's id.
 */
public class GraphParserContext
{
  public final Map nodesById = new HashMap ();
  public final Map edgesById = new HashMap ();
  /**
   * Keyed by the group node's id; each value is the context of the graph nested in that group.
   */
  public final Map childContexts = new HashMap ();
}

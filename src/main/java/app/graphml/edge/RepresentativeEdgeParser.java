/*
 * Parses a representative-edge element and records, in the graph's tree model, the real source and
 * target of an edge registered earlier. Endpoint paths are resolved through nested parser
 * contexts, and the updated edge becomes the parser's result.
 */
package app.graphml.edge;

import app.editor.GraphView;
import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.Log;

import java.util.Map;

public class RepresentativeEdgeParser extends ElementParserBase
{
  /**
   * The node ids map.
   */
  private Map nodeIds;

  /**
   * The graph.
   */
  private GraphView graph;

  private GraphParserContext context;
  private Edge2 representative;


  public RepresentativeEdgeParser (GraphView graph, Map nodeIds, GraphParserContext ctx)
  {
    super ();

    this.graph = graph;
    this.nodeIds = nodeIds;
    this.context = ctx;
  }


  /**
   * Requires both sourcePath and targetPath; the edge id comes from the representative attribute,
   * with -1 as the default when it is absent. Without a tree model, nothing happens.
   */
  public void applyAttributes ()
  {
    try
    {
      String sourcePath = (String)attributes.get("sourcePath");
      String targetPath = (String)attributes.get("targetPath");

      int id = getInt("representative", -1);
      if (sourcePath != null && targetPath != null)
      {

        GraphTreeModel t = GraphTreeModel.forView(graph);

        if (t != null)
        {
          NodeHandle source = resolveEndpoint(sourcePath, context);
          NodeHandle target = resolveEndpoint(targetPath, context);

          // If no edge is registered under this id, the miss is logged and the method returns,
          // leaving the result unchanged.
          Edge2 edge = (Edge2)context.edgesById.get(new Integer(id));
          if (edge == null)
          {
            Log.log(this, 2, "Did not find representative edge " + id);
            System.out.println("Did not find representative edge " + id);
            return;
          }
          t.setRealEndpoints(edge, source, target);
          representative = edge;
        }
      }
      else
      {
        System.out.println("Could not find source or target for " + sourcePath + " and " + targetPath);
      }
    }
    catch (NumberFormatException e)
    {
     Log.error(e);
    }
  }

  /**
   * Resolves the id string to the corresponding end point.
   *
   * @return the resolved end point.
   */
  protected NodeHandle resolveEndpoint (String id,
                                        GraphParserContext context)
  {
    // For example, "7" is looked up in this context's nodesById, "2:7" selects child context 2 and
    // resolves "7" there, and "2:5:7" recurses one level further. An unknown child context is
    // logged and gives null.
    int separator = id.indexOf(':');
    if (separator < 0)
    {
      Integer key = new Integer(id);
      NodeHandle endpoint = (NodeHandle)context.nodesById.get(key);
      return endpoint;
    }
    else
    {
      String local = id.substring(0, separator);
      String rest = id.substring(separator + 1);
      Integer local_id = new Integer(local);
      GraphParserContext sub = (GraphParserContext)context.childContexts.get(local_id);
      if (sub != null)
      {
        return resolveEndpoint (rest, sub);
      }
      else
      {
        Log.log (this, 2, "Did not find parser for node " + local_id + " in " + context);
      }
    }

    return null;
  }

  public Object getResult ()
  {
    return representative;
  }
}

/*
 * Walks depth-first from every node that has no incoming edges accepted by the filter, following
 * accepted out edges, and appends each node to the result when it finishes. A null filter accepts
 * all edges. The node states persist across start nodes, so a node already reached from an earlier
 * source is not walked again. Nodes reachable only through cycles with no source never appear in
 * the result.
 */
package app.layout.planar;

import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

class SourceFinder
{
  /**
   * NONE is null, so a node whose state was never set counts as unvisited.
   */
  private static final Object NONE = null;
  private static final Object IN_PROGRESS = new Object();
  private static final Object DONE = new Object();
  
  public static NodeList2 findSources(GraphHandle graph, Mapper edgeFilter)
  {
    NodeList2 stack = new NodeList2();
    NodeList2 result = new NodeList2();
    BooleanPropertyMap states = graph.createNodeMap();
    NodeCursorHandle nodes = graph.nodes();
    while (nodes.ok())
    {
      NodeHandle node = nodes.node();
      int inCount = 0;
      // only edges accepted by the filter count as incoming
      if (edgeFilter != null)
      {
        for (EdgeCursor edges = node.inEdges(); edges.ok(); edges.next())
        {
          if (edgeFilter.getBool(edges.edge())) {
            inCount++;
          }
        }
      }
      else
      {
        inCount = node.inDegree();
      }
      if (inCount == 0)
      {
        stack.push(node);
        while (!stack.isEmpty())
        {
          NodeHandle current = (NodeHandle)stack.pop();
          // Each node is pushed again under its children; when it is popped a second time in
          // progress, it is finished and appended. A node popped again after it is done matches
          // neither branch and is ignored.
          if (states.get(current) == IN_PROGRESS)
          {
            states.set(current, DONE);
            result.addNode(current);
            continue;
          }
          if (states.get(current) == NONE)
          {
            states.set(current, IN_PROGRESS);
            stack.push(current);
            for (EdgeCursor edges = current.outEdges(); edges.ok(); edges.next())
            {
              Edge2 edge = edges.edge();
              if ((edgeFilter == null) || (edgeFilter.getBool(edge)))
              {
                NodeHandle target = edge.target();
                // Only unvisited targets are pushed. A target already in progress or done is not
                // pushed again from this edge.
                if (states.get(target) == NONE) {
                  stack.push(target);
                }
              }
            }
          }
        }
      }
      nodes.next();
    }
    graph.disposeNodeMap(states);
    return result;
  }
}

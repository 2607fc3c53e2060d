/*
 * Static entry points for shortest-path computations that pass their work to a Dijkstra instance
 * or a PathSolver, creating a new solver for each call. The shortestPathCost overloads call
 * shortestPath without a weight map or node and with exitEarly false. shortestPathTree copies node
 * and edge values from the maps into arrays indexed by node and edge index, solves them, and
 * writes the node values back into primaryNodes, so that map is both input and output. Overloads
 * without a deadline pass Long.MAX_VALUE, except the Dijkstra ones, which call a compute variant
 * that takes no deadline.
 */
package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

public class ShortestPaths
{
    private ShortestPaths()
    {
    }

    public static int shortestPathCost( GraphHandle graph, BooleanPropertyMap passable,
                                        DataMap predecessors, DataMap dist )
    {
        // Passes null for the weight map and the node, and false for exitEarly.
        return shortestPath(graph, passable, predecessors, dist, null, null, false);
    }

    public static int shortestPathCost( GraphHandle graph, BooleanPropertyMap passable,
                                        DataMap predecessors, DataMap dist, long deadline )
    {
        return shortestPath(graph, passable, predecessors, dist, null, null, false, deadline);
    }

    public static int shortestPath( GraphHandle graph, BooleanPropertyMap passable,
                                    DataMap predecessors, DataMap dist, Mapper weightMap, NodeHandle id,
                                    boolean exitEarly )
    {
        // Each call uses a new Dijkstra instance, so no state is kept between calls.
        return new Dijkstra().compute(graph, passable, predecessors, dist, weightMap, id, exitEarly);
    }

    public static int shortestPath( GraphHandle graph, BooleanPropertyMap passable,
                                    DataMap predecessors, DataMap dist, Mapper weightMap, NodeHandle id,
                                    boolean exitEarly, long deadline )
    {
        return new Dijkstra().compute(graph, passable, predecessors, dist, weightMap, id, exitEarly, deadline);
    }

    public static int shortestPathTree( GraphHandle graph, BooleanPropertyMap primaryNodes,
                                                 Mapper weightMap )
    {
        // Long.MAX_VALUE as deadline lets the solver run without a time bound.
        return shortestPathTree(graph, primaryNodes, weightMap, Long.MAX_VALUE);
    }

    public static int shortestPathTree( GraphHandle graph, BooleanPropertyMap primaryNodes,
                                                 Mapper weightMap, long deadline )
    {
        boolean enabled = Watchdog.enabled ;
        PathSolver pathSolver = new PathSolver();

        // copy node values into an array indexed by node
        int[] nodeLengths = new int[graph.getNodeCount()];
        for ( NodeCursorHandle iter = graph.nodes(); iter.ok(); ) {
        	NodeHandle node = iter.node();
        	// Arrays are indexed by node.index(), so each node's index must lie below
        	// getNodeCount().
        	nodeLengths[node.index()] = primaryNodes.getInt(node);

            iter.next();
            if ( enabled )
                break ;
        }
        
        // copy edge values into an array indexed by edge
        int[] edgeLengths = new int[graph.getEdgeCount()];
        for ( EdgeCursor iter = graph.edges(); iter.ok(); ) {
        	Edge2 arc = iter.edge();
        	// Edge weights are read as ints; each arc.index() must lie below getEdgeCount().
        	edgeLengths[arc.index()] = weightMap.getInt(arc);

            iter.next();
            if ( enabled )
                break ;
        }

        // run the solver
        int totalCost = pathSolver.solve(graph, nodeLengths, edgeLengths, deadline);

        // write the node values back
        for ( NodeCursorHandle iter = graph.nodes(); iter.ok(); ) {
        	NodeHandle node = iter.node();
            // Copies the values the solver left in nodeLengths back into primaryNodes, overwriting
            // the values read before.
            primaryNodes.setInt(node, nodeLengths[node.index()]);

            iter.next();
            if ( enabled )
                break ;
        }

        // Returns the solver's result unchanged.
        return totalCost;
    }

    public static int pathCost( GraphHandle graph, int[] nodeLengths,
                                       int[] edgeLengths )
    {
        return pathCost(graph, nodeLengths, edgeLengths, Long.MAX_VALUE);
    }

    public static int pathCost( GraphHandle graph, int[] nodeCosts,
                                       int[] arcCosts, long deadline )
    {
        // Works on the caller's arrays directly; unlike shortestPathTree, nothing is copied to or
        // from maps.
        return new PathSolver().solve(graph, nodeCosts, arcCosts, deadline);
    }
}

/*
 * Declares one route operation that maps a list plus the route lanes to a list.
 */
package app.graph.curved;

import java.util.List;

interface PathSolver
{

    public abstract List route(List list, RouteLane lanes[]);
}

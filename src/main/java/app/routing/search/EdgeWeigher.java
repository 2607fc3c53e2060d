package app.routing.search;

import app.reflect.NodeHandle;

/**
 * Computes the weights (costs) of an edge.
 */
public interface EdgeWeigher
{

    /**
     * Returns the cost of the edge between n1 and n2.
     */
    double weigh( NodeHandle n1, NodeHandle n2 ) ;
    
}

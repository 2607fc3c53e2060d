/*
 * Builds a hash key from a vertex, a payload and a direction taken from an edge and a cost, so the
 * edge and the cost are not stored themselves.
 */
package app.routing.search;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

class SearchKey
{
    private static final byte FORWARD = 0;
    private static final byte BACKWARD = 1;
    private static final byte NEUTRAL = 2;

    private final NodeHandle vertex;
    private final byte direction;
    private final Object payload;

    SearchKey( NodeHandle vertex, Edge2 path, double cost, Object payload ) {
        this.vertex = vertex;
        this.direction = directionOf(vertex, path, cost);
        this.payload = payload;
    }

    private static byte directionOf( NodeHandle vertex, Edge2 path, double cost ) {
        byte direction;
        // A zero cost gives NEUTRAL without reading path, so path may be null only then.
        if ( cost==0 ) {
            direction = NEUTRAL;
        } else if ( cost>0 ) {
            // With a positive cost, a vertex at the edge's source gives BACKWARD; a negative cost
            // swaps the result, so cost -1 at the source gives FORWARD.
            direction = path.source()==vertex ? BACKWARD : FORWARD;
        } else {
            direction = path.source()==vertex ? FORWARD : BACKWARD;
        }
        return direction;
    }

    public boolean equals( Object o ) {
        if ( this==o ) return true;
        if ( o==null || getClass()!=o.getClass() ) return false;

        SearchKey searchKey = (SearchKey) o;

        if ( direction!=searchKey.direction ) return false;
        if ( !vertex.equals(searchKey.vertex) ) return false;
        return payload!=null ? payload.equals(searchKey.payload) : searchKey.payload==null;

    }

    public int hashCode() {
        // Combines the same three fields that equals compares, so equal keys hash alike; a null
        // payload adds 0.
        int result = vertex.hashCode();
        result = 31*result + (int)direction;
        result = 31*result + (payload!=null ? payload.hashCode() : 0);
        return result;
    }
}

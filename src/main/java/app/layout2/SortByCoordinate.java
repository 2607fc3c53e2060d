/*
 * Orders edges by one coordinate read from the shared layout state's graph. It uses the start
 * point when ascending is set and the end point otherwise, taking y when useSecondCoordinate is
 * set and x otherwise.
 */
package app.layout2;

import app.reflect.Edge2;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Orders edges by a coordinate of their start or end point.
 */
class SortByCoordinate implements Comparator {
    
    boolean ascending;
    boolean useSecondCoordinate;
    
    private final LayoutState layoutState;
    
    SortByCoordinate(LayoutState layoutState,
                    boolean ascending,
                    boolean useSecondCoordinate) {
        this.layoutState = layoutState;
        this.ascending = ascending;
        this.useSecondCoordinate = useSecondCoordinate;
    }
    
    public int compare(Object a, Object b) {
        // Swapping the arguments puts b's coordinate first, which reverses DoubleCompare's order
        // in all four cases; ascending only picks which end point is read, not the direction.
        Edge2 aE = (Edge2) b;
        Edge2 bE = (Edge2) a;
        
        if (this.ascending) {
            if (this.useSecondCoordinate) {
                return DoubleCompare.compare(
                        layoutState.graph.getEdgeStart(aE).y,
                        layoutState.graph.getEdgeStart(bE).y
                );
            } else {
                return (DoubleCompare.compare(
                        layoutState.graph.getEdgeStart(aE).x,
                        layoutState.graph.getEdgeStart(bE).x
                ));
            }
        } else {
            if (useSecondCoordinate)
                return (DoubleCompare.compare(
                        layoutState.graph.getEdgeEnd(aE).y,
                        layoutState.graph.getEdgeEnd(bE).y
                ));
            else
                return (DoubleCompare.compare(
                        layoutState.graph.getEdgeEnd(aE).x,
                        layoutState.graph.getEdgeEnd(bE).x
                ));
        }
    }
    
    
}

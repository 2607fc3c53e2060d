package app.editor;

/**
 * Builds and changes the ports, bends and segments of an edge path.
 */
public interface EdgePathRouter {

    /**
     * Returns the number of segments the specified edge path consists of.
     */
    int getSegmentCount(EdgeRealizer edge);

    Bend createPort(EdgeRealizer edge, EdgePort port, Bend s);

    Bend createBend(EdgeRealizer edge, EdgePort port, double x, double y, Bend t, int idx);
    
    Bend createPoint(EdgeRealizer edge, EdgePort port, double x, double y);
    
    void movePoint(EdgeRealizer edge, EdgePort port, Bend t, double x, double y);
    
    void routeSegment(EdgeRealizer edge, EdgePort port, Bend s, Bend t, int idx);
    
}

/*
 * Declares what a router needs to build and adjust an edge path: counting segments, creating
 * ports, bends and free points, moving a point, and routing the segment between two control points
 * at an index.
 */
package app.editor;

public interface EdgePathRouter {

    /**
     * Returns the number of segments the specified edge path consists of.
     */
    int getSegmentCount(EdgeRealizerHandle edge);

    ControlPoint createPort(EdgeRealizerHandle edge, EdgePort port, ControlPoint s);

    ControlPoint createBend(EdgeRealizerHandle edge, EdgePort port, double x, double y, ControlPoint t, int idx);
    
    ControlPoint createPoint(EdgeRealizerHandle edge, EdgePort port, double x, double y);
    
    void movePoint(EdgeRealizerHandle edge, EdgePort port, ControlPoint t, double x, double y);
    
    void routeSegment(EdgeRealizerHandle edge, EdgePort port, ControlPoint s, ControlPoint t, int idx);
    
}

package app.editor;

/**
 * Edits an edge path as a polyline of control points.
 */
final class DefaultBendHandler implements EdgePathRouter {
    public int getSegmentCount(final EdgeRealizerHandle edge) {
        // n bends split the path into n + 1 straight segments, e.g. 2 bends give 3 segments.
        return edge.bendCount() + 1;
    }

    public ControlPoint createPort(final EdgeRealizerHandle edge, final EdgePort port, final ControlPoint s) {
        // The start point is returned unchanged; a port adds no point of its own.
        return s;
    }

    /**
     * A control point at (x, y), after (idx 0) or before t, or at the end without t.
     */
    public ControlPoint createBend(final EdgeRealizerHandle edge, final EdgePort port, final double x, final double y,
            final ControlPoint t, final int idx) {
        // The appended point is taken out again at once, and insertBend puts a new point at its
        // position, so the point returned is not the appended one.
        return edge.insertBend(edge.removeBend(edge.appendBend(x, y)), t, idx);
    }

    public ControlPoint createPoint(final EdgeRealizerHandle edge, final EdgePort port, final double x, final double y) {
        return edge.appendBend(x, y);
    }

    public void movePoint(final EdgeRealizerHandle edge, final EdgePort port, final ControlPoint t, final double x,
            final double y) {
        t.setPosition(x, y);
    }

    /**
     * Straight segments between control points need no routing.
     */
    public void routeSegment(final EdgeRealizerHandle edge, final EdgePort port, final ControlPoint s,
            final ControlPoint t, final int idx) {
    }
}

package layout.partial.router;

import app.geom.Listener;
import app.geom.Point2;

/**
 * The box labels may go in, with the point their line runs through.
 */
class LabelBounds extends Listener
{
    private final Point2 anchor;

    /**
     * SegmentLayouter reads only the anchor's y, which is the height of the label line.
     */
    LabelBounds(double x, double y, double width, double height, Point2 anchor)
    {
        super(x, y, width, height);
        this.anchor = anchor;
    }

    Point2 getAnchor()
    {
        return this.anchor;
    }
}

/*
 * Splits the horizontal line at the anchor's height into free ranges within the bounds. Each node
 * whose margin-grown vertical span covers that height becomes a cut, and cuts are swept in order
 * of their left ends. The gaps left between cuts become ranges, ranked left to right.
 */
package layout.partial.router;

import app.geom.Point2;
import app.mirira.GraphModelBase;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Cuts the line through the label bounds' anchor into the ranges no node box (grown by the margin)
 * covers.
 */
final class SegmentLayouter
{
    private SegmentLayouter()
    {
    }

    static SortedSet computeRanges(GraphModelBase graph, LayoutRequest req, LabelBounds bounds, Point2 leftPoint, boolean multiline, double margin)
    {
        double y = bounds.getAnchor().getY();
        // Sorts cuts by left end, then right end, so that identical cuts collapse into one entry.
        TreeSet cuts = new TreeSet((a, b) -> { int c = Double.compare(((double[])a)[0], ((double[])b)[0]); return c != 0 ? c : Double.compare(((double[])a)[1], ((double[])b)[1]); });
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next())
        {
            NodeHandle n = nc.node();
            if (y >= graph.getNodeY(n) - margin && y <= graph.getNodeY(n) + graph.getNodeHeight(n) + margin)
            {
                cuts.add(new double[]{graph.getNodeX(n) - margin, graph.getNodeX(n) + graph.getNodeWidth(n) + margin});
            }
        }
        SortedSet ranges = new TreeSet(SortedRange.COMPARATOR);
        double x = Math.max(bounds.getX(), leftPoint.getX());
        for (Object o : cuts)
        {
            double[] cut = (double[])o;
            if (cut[0] > x && x < bounds.getMaxX())
            {
                ranges.add(new SortedRange(new Point2(x, y), new Point2(Math.min(cut[0], bounds.getMaxX()), y), ranges.size()));
            }
            // x is the furthest right end cut so far: with x=0, cuts [10,20] and [15,30] give the
            // range 0..10, then x becomes 30.
            x = Math.max(x, cut[1]);
        }
        if (x < bounds.getMaxX())
        {
            ranges.add(new SortedRange(new Point2(x, y), new Point2(bounds.getMaxX(), y), ranges.size()));
        }
        return ranges;
    }
}

package app.editor;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.geom.Point2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeList2;

/**
 * The snapping of one move. The moved point starts at the origin; each snap gathers the
 * constraints that may act on it (centres of other nodes within the tolerance on either axis,
 * alignment guides along the moved node's four sides meeting other nodes' sides, the grid), tries them
 * in order of their position, and the first one that fixes an axis wins that axis. The constraints
 * that won are the guides a SnapGuideLayer paints.
 */
class SnapGuideModel {
    private final Point2 origin;
    /**
     * In graph units, already divided by the zoom.
     */
    private final double tolerance;
    private final GridSettings grid;
    private final List anchors = new ArrayList();
    private final List alignments = new ArrayList();
    private final List candidates = new ArrayList();
    private List guides;
    private double offsetX;
    private double offsetY;
    private boolean active = true;
    private Color color = SnapCandidate.GUIDE_COLOR;

    SnapGuideModel(final Point2 origin, final double tolerance, final GridSettings grid) {
        this.origin = origin;
        this.tolerance = tolerance;
        this.grid = grid;
    }

    /**
     * The snapping of a move of the given nodes that starts with the centre of the first one at
     * its place: the other nodes' centres are anchors and their left and right sides candidates
     * for guides along the first node's sides.
     */
    static SnapGuideModel forMove(final Graph2DViewHandle view, final NodeList2 moved) {
        // A set of the moved nodes, so that none of them gives anchors or candidates to the move.
        final Set movedSet = new HashSet();
        for (NodeCursorHandle c = moved.nodes(); c.ok(); c.next()) {
            movedSet.add(c.node());
        }
        // Only the first node's box gives the centre and the sides; the other moved nodes just
        // move along.
        return forBox(view, view.getGraph().getRealizer(moved.firstNode()).getBounds(), movedSet);
    }

    /**
     * The snapping of a box moved over the view's graph, whose nodes but the moved ones give
     * anchors and candidates.
     */
    static SnapGuideModel forBox(final Graph2DViewHandle view, final Rectangle2D box, final Set movedSet) {
        final GraphView graph = view.getGraph();
        final SnapGuideModel model = new SnapGuideModel(new Point2(box.getCenterX(), box.getCenterY()),
                view.getSnapEpsilon() / view.getZoom(), view.getGrid());
        // Only models made here get bend snapping; a model built with the constructor alone has
        // none.
        model.bends = new BendHost(view);
        // Left and right sides become vertical guides with sides -1 and 1; top and bottom become
        // horizontal guides with -1 and 1.
        model.addGuide(box.getMinX(), box.getMinY(), box.getMinX(), box.getMaxY(), (byte) -1);
        model.addGuide(box.getMaxX(), box.getMinY(), box.getMaxX(), box.getMaxY(), (byte) 1);
        model.addGuide(box.getMinX(), box.getMinY(), box.getMaxX(), box.getMinY(), (byte) -1);
        model.addGuide(box.getMinX(), box.getMaxY(), box.getMaxX(), box.getMaxY(), (byte) 1);
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if (!movedSet.contains(c.node())) {
                final Rectangle2D r = graph.getRealizer(c.node()).getBounds();
                model.addAnchor(new Point2(r.getCenterX(), r.getCenterY()));
                // Each other node gives its centre as an anchor, its left and right sides as
                // vertical candidates (orientation 1), and its top and bottom as horizontal ones.
                model.addCandidate(new GuideSegment(new Point2(r.getMinX(), r.getMinY()), 1, r.getMinY(),
                        r.getMaxY(), c.node()));
                model.addCandidate(new GuideSegment(new Point2(r.getMaxX(), r.getMinY()), 1, r.getMinY(),
                        r.getMaxY(), c.node()));
                model.addCandidate(new GuideSegment(new Point2(r.getMinX(), r.getMinY()), 0, r.getMinX(),
                        r.getMaxX(), c.node()));
                model.addCandidate(new GuideSegment(new Point2(r.getMinX(), r.getMaxY()), 0, r.getMinX(),
                        r.getMaxX(), c.node()));
            }
        }
        return model;
    }

    void addAnchor(final Point2 anchor) {
        anchors.add(new AnchorHost(anchor));
    }

    void addCandidate(final SnapCandidate candidate) {
        candidates.add(candidate);
    }

    /**
     * A guide between two ends on one vertical or horizontal line that move with the point; side
     * tells which side of the node the line is on (-1 left or top, 1 right or bottom).
     */
    void addGuide(final double x1, final double y1, final double x2, final double y2, final byte side) {
        // A guide is vertical when its ends share x. In a zero-width box, the top and bottom
        // guides also test as vertical.
        final boolean vertical = x1 == x2;
        // The side goes on the axis across the line. Along the line, the first end gets -1 and the
        // second gets 1.
        alignments.add(new AlignmentGuide(
                new GuideEnd(new Point2(x1, y1), vertical ? side : -1, vertical ? -1 : side, true),
                new GuideEnd(new Point2(x2, y2), vertical ? side : 1, vertical ? 1 : side, true)));
    }

    /**
     * Where the point moved to (x, y) snaps.
     */
    Point2D.Double snap(final double x, final double y) {
        final Point2 p = new Point2(x, y);
        final List tried = new ArrayList();
        // An anchor within the tolerance on one axis gives a constraint for that axis alone, with
        // its distance. A distance equal to the tolerance does not count.
        for (int i = 0; i < anchors.size(); i++) {
            final AnchorHost a = (AnchorHost) anchors.get(i);
            if (Math.abs(a.getAnchor().x - x) < tolerance) {
                tried.add(new XAlignConstraint(a, Math.abs(a.getAnchor().x - x), new VerticalGuidePainter(a, p)));
            }
            if (Math.abs(a.getAnchor().y - y) < tolerance) {
                tried.add(new YAlignConstraint(a, Math.abs(a.getAnchor().y - y), new HorizontalGuidePainter(a, p)));
            }
        }
        for (int i = 0; i < alignments.size(); i++) {
            for (int j = 0; j < candidates.size(); j++) {
                final SnapConstraint s = ((AlignmentGuide) alignments.get(i)).snap((SnapCandidate) candidates.get(j),
                        origin, x - origin.x, y - origin.y, tolerance);
                // Pairs that cannot align return NULL_CONSTRAINT and are left out.
                if (s != SnapConstraint.NULL_CONSTRAINT) {
                    tried.add(s);
                }
            }
        }
        // 0 here and Double.MAX_VALUE for the grid are the smallest and largest values given to
        // any constraint in this method.
        if (bends != null) {
            tried.add(new SnapToTargetConstraint(bends, 0));
        }
        if (grid != null) {
            tried.add(new GridSnapConstraint(grid, Double.MAX_VALUE));
        }
        // Every constraint in the list must be comparable. The sorted order decides which
        // constraint wins each axis.
        Collections.sort(tried);
        final Point2D.Double result = new Point2D.Double(x, y);
        // Bit 1 means x is fixed and bit 2 means y is fixed. The value 3 means both are fixed,
        // which ends the loop early.
        byte flags = 0;
        // A new list on every snap, so the guides of the previous snap are dropped. The list stays
        // null until the first snap.
        guides = new ArrayList();
        for (int i = 0; i < tried.size() && flags != 3; i++) {
            final SnapConstraint c = (SnapConstraint) tried.get(i);
            // Each constraint starts from the unsnapped point, not from the results of earlier
            // constraints.
            final Point2D.Double t = new Point2D.Double(x, y);
            final byte f = c.snap(p, t, flags);
            // A constraint counts only if it fixes an axis that is still free, and only the free
            // axes take its result, so an earlier winner is never moved. For example, flags 1 and
            // f 3: y is taken, x is kept, and flags become 3.
            if ((f & ~flags & 3) != 0) {
                if ((flags & 1) == 0) {
                    result.x = t.x;
                }
                if ((flags & 2) == 0) {
                    result.y = t.y;
                }
                flags |= f;
                // The winners become the painted guides, in the order they won.
                guides.add(c);
            }
        }
        // The offsets are the snapped point relative to the origin, where the move started.
        offsetX = result.x - origin.x;
        offsetY = result.y - origin.y;
        return result;
    }

    /**
     * The point the offsets are measured from.
     */
    Point2 getAnchor() {
        // The same point as getOrigin.
        return origin;
    }

    void setActive(final boolean active) {
        this.active = active;
    }

    static Color getColor(final SnapGuideModel m) {
        return m.color;
    }

    static List getGuides(final SnapGuideModel m) {
        return m.guides;
    }

    static boolean isActive(final SnapGuideModel m) {
        return m.active;
    }

    static Point2 getOrigin(final SnapGuideModel m) {
        return m.origin;
    }

    static double getOffsetX(final SnapGuideModel m) {
        return m.offsetX;
    }

    static double getOffsetY(final SnapGuideModel m) {
        return m.offsetY;
    }

    /**
     * The edges' control points a moved point snaps to before anything else; null for none.
     */
    private BendHost bends;
}

/*
 * Snaps a dragged label or bounded element to nearby lines. prepare resets earlier state, stores
 * the original position and bounds, sets the snap distance and marks the instance attached.
 * snapPosition then builds SnapLine candidates from the label's owning node, from its sibling
 * labels and from two segments joining the original center to the label's bounds-rectangle center.
 * Candidates within reach become SnapConstraints, and the inherited snap picks the result. cleanUp
 * clears everything again; the offset defaults to 30 and the margin to 5.
 */
package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

/**
 * Collects snap candidates for a moved label or element and snaps its position to them.
 */
public class LabelLayout extends AbstractSnapContext {
    /**
     * Label given to the label overload of prepare; it stays null after the BoundedElement
     * overload, and element stays null too, so snapPosition then collects no candidates.
     */
    private NodeLabelHandle edge;
    /**
     * Owner of the label, taken from its parent; nodeCandidates and edgeCandidates read its box
     * and its other labels.
     */
    private NodeRealizerImplHandle node;
    /**
     * Model of the label; its type decides in snapPosition whether the model offset or the label
     * size widens the candidate box.
     */
    private app.mirira.LayoutSupplier element;

    /**
     * Bounds captured at prepare time; addCandidates takes its half extents and the original
     * center from them.
     */
    private app.geom.Label bounds;
    /**
     * Set only at the end of prepare and cleared by reset; while false, resolveLabel returns the
     * position unchanged.
     */
    private boolean attached;

    /**
     * Snap distance used when a label is prepared.
     */
    private double margin;
    /**
     * Snap distance used when a BoundedElement is prepared.
     */
    private double offset;

    /**
     * Constructor of <code>LabelLayout</code>.
     */
    public LabelLayout() {
        // No view is given here, while intersectsViewport and collectOverlapCandidates both read
        // getView.
        this(null);
    }


    /**
     * Constructor of <code>LabelLayout</code> with a given view.
     */
    public LabelLayout(final Graph2DViewHandle view) {
        super(view);
        setOffset(30);
        setMargin(5);
        attached = false;
    }


    /**
     * Cleans up this instance and resets its state.
     */
    public void cleanUp() {
        // The base class is cleaned first; reset then drops the references to the label, node and
        // model.
        super.cleanUp();
        reset();
    }


    private void reset() {
        edge = null;
        node = null;
        element = null;
        attached = false;
        bounds = null;
    }

    /**
     * Prepares snapping for an element.
     *
     * @param position the position of the element
     * @param element the element to snap
     */
    public void prepare(final app.geom.Point2 position, final BoundedElement element) {
        // reset runs first so the label, node or model of an earlier preparation cannot carry over
        // into this one.
        reset();
        setOriginalPosition(position);
        // An element snaps within the offset (30 by default), a label within the smaller margin (5
        // by default).
        setDistance(getOffset());
        initialize();

        bounds = element.getBounds();
        attached = true;
    }

    /**
     * Prepares snapping for a label.
     *
     * @param position the position of the label
     * @param edge the label to snap
     */
    public void prepare(final app.geom.Point2 position, final NodeLabelHandle edge) {
        reset();
        setOriginalPosition(position);
        // Labels use the margin as snap distance, unlike elements, which use the offset.
        setDistance(getMargin());
        initialize();

        this.edge = edge;
        // The owning node and the model are derived from the label so that snapPosition can gather
        // node and sibling candidates.
        this.node = edge.getParent();
        this.bounds = edge.getBounds();
        this.element = edge.getModel();
        attached = true;
    }

    /**
     * Collects candidates using the model's offset for a NodeLabelModel, or the label's size (its distance)
     * for a FreeLabelModel, then snaps to them.
     */
    public app.geom.Point2 snapPosition(final app.geom.Point2 position) {
        // A NodeLabelModel widens the node test box by the model's offset, and a FreeLabelModel by
        // the label's size; with any other model, or none, the list stays empty when it reaches
        // resolveLabel.
        List candidates = new java.util.ArrayList();
        if (element instanceof app.mirira.NodeLabelModel) {
            addCandidates(((app.mirira.NodeLabelModel) element).getOffset(), position, candidates);
            if (!NodeRealizerImplHandle.controlFlag) {
                return resolveLabel(candidates, position);
            }
        }
        if (element instanceof app.mirira.FreeLabelModel) {
            addCandidates(edge.getSize(), position, candidates);
        }
        return resolveLabel(candidates, position);
    }

    /**
     * Snaps the given position to the given candidates, if snapping has been prepared.
     */
    public app.geom.Point2 resolveLabel(final List elements, final app.geom.Point2 position) {
        // Results of an earlier call are cleared even when nothing is prepared.
        clearResults();

        if (!attached) {
            return position;
        }

        return snap(elements, position);
    }


    /**
     * Node lines are tested against the label bounds grown by margin on every side, while sibling
     * lines and the two connecting segments use the plain half extents. Example: a 20 by 10 label
     * with margin 5 gives half extents 15 and 10 for the node test and 10 and 5 for the rest.
     */
    private void addCandidates(final double margin, final app.geom.Point2 position, final List candidates) {
        final app.geom.Label orgBounds = bounds;
        final app.geom.Label r_1 = new app.geom.Label(orgBounds.getBounds());
        r_1.setSize(r_1.getWidth() + 2 * margin, r_1.getHeight() + 2 * margin);
        // Only the size of r_1 is read afterwards, so centering it on the position does not change
        // the half extents.
        r_1.setCenter(position);

        List nodeCandidates = nodeCandidates();
        if (nodeCandidates != null && !nodeCandidates.isEmpty()) {
            collectOverlapCandidates(position,
                new app.geom.Point2(r_1.getWidth() * .5, r_1.getHeight() * .5), nodeCandidates,
                candidates);
        }

        List edgeCandidates = edgeCandidates();
        if (edgeCandidates != null && !edgeCandidates.isEmpty()) {
            collectOverlapCandidates(position, new app.geom.Point2(orgBounds.getWidth() * .5, orgBounds.getHeight() * .5),
                edgeCandidates, candidates);
        }

        final List additional = new java.util.ArrayList();
        // This local shadows the field; orgBounds still holds the bounds captured at prepare time.
        final app.geom.Listener bounds = edge.getBoundsRect();
        final double tx = bounds.getX() + .5 * bounds.getWidth();
        final double ty = bounds.getY() + .5 * bounds.getHeight();
        final app.geom.Point2 point = orgBounds.getCenter();
        // The first segment (kind 1) sits at the original center and spans the y values between it
        // and ty; the second (kind 0) spans the x values between it and tx.
        additional.add(new SnapSegment(
            (byte) 1,
            point,
            Math.min(point.getY(), ty),
            Math.max(point.getY(), ty)));
        additional.add(new SnapSegment(
            (byte) 0,
            point,
            Math.min(point.getX(), tx),
            Math.max(point.getX(), tx)));
        collectOverlapCandidates(position,
            new app.geom.Point2(orgBounds.getWidth() * .5, orgBounds.getHeight() * .5), additional,
            candidates);
    }


    /**
     * Type 16 lines are matched against the position itself, types 4 and 1 against the right or
     * bottom edge (position plus half extent), and types 8 and 2 against the left or top edge. A
     * match within eps adds a constraint weighted eps minus the distance and aiming at position
     * plus delta. Example: x 100, half width 10 and a type 4 line at 113 with eps 5 give delta 3,
     * weight 2 and target 103.
     */
    private void collectOverlapCandidates(final app.geom.Point2 position,
                                          final app.geom.Point2 halfExtent, final List elements,
                                          final List result) {
        boolean flag = NodeRealizerImplHandle.controlFlag;
        // Converts the snap distance from screen pixels to world units; with a distance of 10 at
        // zoom 2, lines within 5 units qualify.
        final double eps = getSnapDistance()/getView().getZoom();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            final SnapLine element = (SnapLine)it.next();
            // Orientation 1 lines yield x constraints (the true flag); all other lines yield y
            // constraints.
            if (element.getOrientation() == 1) {
                // we are interested in a vertical candidate
                final double x = element.getPoint().getX();
                final double l = position.getX();
                if (element.getType() == 16) {
                    final double delta = x - l;
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, true,
                            l + delta));
                if (!flag)
                continue;
                    }
                }
                final double w = halfExtent.getX();
                if (element.getType() == 4) {
                    final double delta = x - (l + w);
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, true,
                            l + delta));
                if (!flag)
                continue;
                    }
                }
                if (element.getType() == 8) {
                    final double delta = x - (l - w);
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, true,
                            l + delta));
                if (!flag)
                continue;
                    }
                }
            } else {
                // we are interested in a horizontal candidate
                final double y = element.getPoint().getY();
                final double t = position.getY();
                if (element.getType() == 16) {
                    final double delta = y - t;
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, false,
                            t + delta));
                if (!flag)
                continue;
                    }
                }
                final double h = halfExtent.getY();
                if (element.getType() == 1) {
                    final double delta = y - (t + h);
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, false,
                            t + delta));
                if (!flag)
                continue;
                    }
                }
                if (element.getType() == 2) {
                    final double delta = y - (t - h);
                    if (Math.abs(delta) < eps) {
                        result.add(SnapConstraint.create(eps - Math.abs(delta), element, false,
                            t + delta));
                if (flag)
                break;
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list when the owning node's box is outside the visible rectangle. Otherwise
     * it adds lines at the node's center, left and right x and at its center, top and bottom y.
     * Each border gets three types, so the label's near edge, far edge or center can align with
     * it.
     */
    private List nodeCandidates() {
        final List result = new java.util.ArrayList();
        final NodeRealizerImplHandle node = this.node;
        if (intersectsViewport(new app.geom.Label(node.getX(), node.getY(), node.getWidth(), node.getHeight()))) {
            final double x = node.getX();
            final double y = node.getY();
            final double w = node.getWidth();
            final double h = node.getHeight();
            final double cx = x + .5 * w;
            final double cy = y + .5 * h;
            // The label's center bounds the extent of every line, so each line reaches from the
            // node's center toward the label.
            final app.geom.Point2 point = edge.getBounds().getCenter();

            final double ybottom = point.getY();
            final double min = Math.min(cy, ybottom);
            final double max = Math.max(cy, ybottom);
            // vertical candidates at the node's center, left and right border
            result.add(verticalCandidate((byte) 16, cx, cy, min, max));
            result.add(verticalCandidate((byte) 4, x, cy, min, max));
            result.add(verticalCandidate((byte) 16, x, cy, min, max));
            result.add(verticalCandidate((byte) 8, x, cy, min, max));
            result.add(verticalCandidate((byte) 4, x + w, cy, min, max));
            result.add(verticalCandidate((byte) 16, x + w, cy, min, max));
            result.add(verticalCandidate((byte) 8, x + w, cy, min, max));

            final double xbottom = point.getX();
            final double right = Math.max(cx, xbottom);
            final double left = Math.min(cx, xbottom);
            // horizontal candidates at the node's center, top and bottom border
            result.add(horizontalCandidate((byte) 16, cx, cy, left, right));
            result.add(horizontalCandidate((byte) 1, cx, y, left, right));
            result.add(horizontalCandidate((byte) 16, cx, y, left, right));
            result.add(horizontalCandidate((byte) 2, cx, y, left, right));
            result.add(horizontalCandidate((byte) 1, cx, y + h, left, right));
            result.add(horizontalCandidate((byte) 16, cx, y + h, left, right));
            result.add(horizontalCandidate((byte) 2, cx, y + h, left, right));
        }
        return result;
    }


    /**
     * Adds lines for the other visible labels of the same node: left edge (8), center (16) and
     * right edge (4) in x, and top (2), center (16) and bottom (1) in y. Each line spans toward
     * the center of the moved label's bounds rectangle. The moved label is recognized by equal
     * bounds, so any label with identical bounds is skipped as well.
     */
    private List edgeCandidates() {
        final boolean flag = NodeRealizerImplHandle.controlFlag;
        final List result = new java.util.ArrayList();
        final NodeRealizerImplHandle node = this.node;

        final app.geom.Label obounds = this.edge.getBounds();
        app.geom.Listener b = edge.getBoundsRect();
        final double sx = b.getX() + .5 * b.getWidth();
        final double sy = b.getY() + .5 * b.getHeight();

        final int NODE_COUNT = node.labelCount();
        for (int i = 0; i < NODE_COUNT; ++i) {
            final NodeLabelHandle edge = node.getLabel(i);
            final app.geom.Label bounds = edge.getBounds();
            if (obounds.equals(bounds) || !intersectsViewport(bounds)) {
                continue;
            }
            b = edge.getBoundsRect();
            final double x = b.getX();
            final double y = b.getY();
            final double w = b.getWidth();
            final double h = b.getHeight();
            final double cx = x + .5 * w;
            final double cy = y + .5 * h;
            double min = Math.min(cy, sy);
            double max = Math.max(cy, sy);
            result.add(verticalCandidate((byte) 8, x, cy, min, max));
            result.add(verticalCandidate((byte) 16, cx, cy, min, max));
            result.add(verticalCandidate((byte) 4, x + w, cy, min, max));

            // Despite their names, right holds the smaller x and left the larger one, which
            // matches the min and max parameters they are passed to.
            double right = Math.min(cx, sx);
            double left = Math.max(cx, sx);
            result.add(horizontalCandidate((byte) 2, cx, y, right, left));
            result.add(horizontalCandidate((byte) 16, cx, cy, right, left));
            result.add(horizontalCandidate((byte) 1, cx, y + h, right, left));
            if (flag)
                break;
        }
        return result;
    }


    /**
     * Horizontal lines pass 0 as the first byte; the parameter named orientation carries the
     * alignment type code, such as 16.
     */
    private static SnapLine horizontalCandidate(final byte orientation,
                                                      double position, double boundary, double min, double max) {
        return createCandidate((byte) 0, orientation, position, boundary, min, max);
    }


    /**
     * Vertical lines pass 1 as the first byte, which is the orientation value that
     * collectOverlapCandidates turns into x constraints.
     */
    private static SnapLine verticalCandidate(final byte orientation,
                                                    double position, double boundary, double min, double max) {
        return createCandidate((byte) 1, orientation, position, boundary, min, max);
    }


    private static SnapLine createCandidate(final byte constraint, final byte orientation, double position, double boundary,
                                                  double min, double max) {
        // The point combines the line's coordinate with the reference coordinate on the other
        // axis; min and max bound the line's extent.
        return new SnapLine(constraint, orientation, new app.geom.Point2(position, boundary), min, max, null, 1);
    }


    /**
     * Compares against the view's visible rectangle with a tolerance of 0, so off-screen nodes and
     * labels contribute no candidates.
     */
    private boolean intersectsViewport(app.geom.Label bounds) {
        final Rectangle2D rect = getView().getVisibleRect();
        return app.geom.Label.intersects(bounds, new app.geom.Listener(rect.getX(), rect.getY(),
                rect.getWidth(), rect.getHeight()), 0d);
    }


    public double getMargin() {
        return margin;
    }


    /**
     * Takes effect at the next prepare for a label, which copies it into the snap distance.
     */
    public void setMargin(double margin) {
        this.margin = margin;
    }


    public double getOffset() {
        return offset;
    }


    /**
     * Takes effect at the next prepare for a BoundedElement.
     */
    public void setOffset(double offset) {
        this.offset = offset;
    }
}

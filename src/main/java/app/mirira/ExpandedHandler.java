package app.mirira;

import app.geom.Geometry;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * Obstacle that encapsulates a Label. The obstacle can be expanded by a
 * margin around the actual label area.
 */
class ExpandedHandler extends Obstacle {
    private final Object owner;
    private Label expandedBox;
    private final Label innerBox;

    /**
     * Creates an instance of this obstacle based on the given label box and margin.
     */
    ExpandedHandler(final Label innerBox, final Object owner, final double margin) {
        // With a positive margin the expanded box grows by 2*margin in each dimension. Example:
        // 30x10 with margin 5 becomes 40x20.
        if (margin > 0) {
            final Point2 location = innerBox.getAnchor();
	        this.expandedBox = new Label(innerBox);
	        this.expandedBox.setSize(innerBox.getWidth() + 2 * margin,
				                    innerBox.getHeight() + 2 * margin);
	        // The anchor (the bottom-left corner when unturned) moves back by the margin along the
	        // width and along the up vector, so the box grows by the margin on every side.
	        this.expandedBox.setLocation(location.x + margin * (innerBox.getUpY() - innerBox.getUpX()),
	                location.y - margin * (innerBox.getUpX() + innerBox.getUpY()));
            if (GraphModelBase.controlFlag != 0) {
                this.expandedBox = innerBox;
            }
        } else {
            // With a margin of zero or less both boxes are the same object, which checkConflict
            // relies on to skip the second test.
            this.expandedBox = innerBox;
        }
        this.innerBox = innerBox;
        this.owner = owner;
    }

    /** Returns the owner. */
    public Object getOwner() {
        return this.owner;
    }

    public double getLeft() {
        return expandedBox.getBox().getX();
    }

    public double getRight() {
        return expandedBox.getBox().getX() + (expandedBox.getBox().getWidth());
    }

    public double getTop() {
        return expandedBox.getBox().getY();
    }

    public double getBottom() {
        return expandedBox.getBox().getY() + (expandedBox.getBox().getHeight());
    }

    int getSideCount() {
		// Only two sides are reported for label obstacles, while rectangles report four.
		return 2;
    }

    /** Returns the box. */
    public Listener getBox() {
		return this.expandedBox.getBox();
    }

    public boolean routeBetween(final Edge2 edge, final double width, final double height,
	                            final RoutingSegment tester, final NodeFlags flags) {
        final double w2 = width / 2 - 0.001;
        // An unmarked edge must avoid the expanded box; a marked one is tested only against the
        // inner label area.
        if (!NodeFlags.isMarked(flags)) {
            return tester.overlaps(this.expandedBox, w2);
        } else {
            return tester.overlaps(this.innerBox, w2);
        }
    }

    boolean overlapsSegment(final Edge2 edge, final double width, final double height,
                            final Point2 source, final Point2 target, final NodeFlags flags) {
        final double w2 = width / 2 - 0.001;
        if (!NodeFlags.isMarked(flags)) {
            return Label.overlaps(this.expandedBox, new Geometry(source, target), w2);
        } else {
            return Label.overlaps(this.innerBox, new Geometry(source, target), w2);
        }
    }

    NodeFlags checkConflict(final EdgeObstacle obstacle, final EdgeObstacle[][] obstacles) {
        final double w2 = obstacle.getWidth() / 2 - 0.001;
        // The inner box is checked first: a hit on the actual label sets selected and marked.
        if (Label.overlaps(this.innerBox, new Geometry(obstacle.getSource(), obstacle.getTarget()), w2)) {
            NodeFlags nf = new NodeFlags();
            NodeFlags.setSelected(nf, true);
            NodeFlags.setMarked(nf, true);
            return nf;
        } else if ((this.expandedBox != this.innerBox)
                      && Label.overlaps(this.expandedBox, new Geometry(obstacle.getSource(), obstacle.getTarget()), w2)) {
            NodeFlags nf = new NodeFlags();
            NodeFlags.setMarked(nf, true);
            return nf;
        }
        return null;
    }
}

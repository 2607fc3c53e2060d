/*
 * Links two LayoutNodes and derives an ideal length, a weight of one over that length squared, and
 * an energy equal to the weight times the squared gap between current and ideal length.
 * computeEnergy reads the stored length and weight, so updateIdealLength must run first.
 */
package layout.organic;

class Spring {

	private static final double SPRING_OFFSET = 2.0d;

	Spring(LayoutNode source, LayoutNode target) {
		this.source = source;
		this.target = target;
	}

	void setSource(LayoutNode source) {
		this.source = source;
	}

	void setTarget(LayoutNode target) {
		this.target = target;
	}

	public double getIdealLength() {
		return idealLength;
	}

	public double getEnergy() {
		return energy;
	}

	public double getWeight() {
		return weight;
	}

	public LayoutNode getSource() {
		return source;
	}

	public LayoutNode getTarget() {
		return target;
	}

	public void updateIdealLength() {
		boolean shortList = OrganicLayouter.skipFlag;
		double distance = distance();
		// Two fixed nodes keep their present distance as ideal length.
		if (source.isFixed() && target.isFixed()) {
			this.idealLength = distance;
			if (!shortList) {
				this.weight = 1.0d / (idealLength * idealLength);
				return;
			}
		}
		if (LayoutNode.areAdjacent(source, target)) {
			// Adjacent nodes get the larger of distance times the capped overlap ratio plus 1, and
			// distance plus 2: distance 10 with ratio 1.2 gives max(13, 12) = 13.
			idealLength
				= Math.max(distance * Math.min(computeOverlapRatio(source, target), MAX_RATIO) + 1.0d, distance + SPRING_OFFSET);
			if (shortList) {
				idealLength = distance;
			}
		} else {
			idealLength = distance;
		}
		this.weight = 1.0d / (idealLength * idealLength);
	}

	/**
	 * Per axis, this divides the combined half-sizes by the center gap; the smaller axis wins and
	 * the result is at least 1. Widths 20 and 20 at dx 10 give 2, heights 10 and 10 at dy 20 give
	 * 0.5, so the ratio is 1. A zero gap on an axis counts as 1.5.
	 */
	private static double computeOverlapRatio(LayoutNode source, LayoutNode target) {
		double dx = source.getX() - target.getX();
		double ow = dx == 0.0d ? MAX_RATIO : (source.getWidth() + target.getWidth()) / (2.0d * Math.abs(dx));
		double dy = source.getY() - target.getY();
		double oh = dy == 0.0d ? MAX_RATIO : (source.getHeight() + target.getHeight()) / (2.0d * Math.abs(dy));
		return Math.max(1.0d, Math.min(ow, oh));
	}

	public double distance() {
		double dx = source.getX() - target.getX();
		double dy = source.getY() - target.getY();
		return Math.sqrt(dx * dx + dy * dy);
	}

	public double computeEnergy() {
		double dist = distance() - idealLength;
		energy = weight * dist * dist;
		return energy;
	}

	/**
	 * Returns target for the source node and source for any other node.
	 */
	public LayoutNode getOpposite(LayoutNode n) {
		return source == n ? target : source;
	}

	private LayoutNode source;
	private LayoutNode target;
	private double idealLength;
	private double weight;
	private double energy;

	private static final double MAX_RATIO = 1.5d;
}

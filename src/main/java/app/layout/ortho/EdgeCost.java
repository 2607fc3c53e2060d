package app.layout.ortho;

/**
 * What an edge costs a layout at its start and at its end.
 */
public class EdgeCost {

	private double startCost;

	private double endCost;

	public EdgeCost(double startCost, double endCost) {
		this.startCost = startCost;
		this.endCost = endCost;
	}

	/**
	 * The copy is independent, so setting its costs leaves this one unchanged.
	 */
	public EdgeCost copy() {
		return new EdgeCost(startCost, endCost);
	}

	public double getStartCost() {
		return startCost;
	}

	public void setStartCost(double startCost) {
		this.startCost = startCost;
	}

	public double getEndCost() {
		return endCost;
	}

	public void setEndCost(double endCost) {
		this.endCost = endCost;
	}
}

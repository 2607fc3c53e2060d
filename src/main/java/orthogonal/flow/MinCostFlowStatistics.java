/*
 * Counts scalings, augmentations and extract-min steps of a min-cost flow run along with its
 * elapsed time. Call reset() first, then recordTime() when the run ends; toString() prints the
 * values from that snapshot. Before the first reset(), elapsed is null.
 */
package orthogonal.flow;

import app.util.Stopwatch;

class MinCostFlowStatistics{

	int augmentations;
	int scalings;
	int extractMins;

	private String elapsed;

	private Stopwatch stopwatch = new Stopwatch();

	public void reset(){
		scalings = 0;
		augmentations = 0;
		extractMins = 0;
		elapsed="0";
		stopwatch.start();
		stopwatch.reset();
	}
	public void recordTime(){
		elapsed = stopwatch.toString();
	}

	public String toString(){
		return "\nMinCostFlow-Statistics:" +
						"\n   Time: " + elapsed +
						"\n   Scalings: " + this.scalings +
						"\n   Augmentations : " + augmentations+
						"\n   ExtractMins: "+ extractMins;

	}
}

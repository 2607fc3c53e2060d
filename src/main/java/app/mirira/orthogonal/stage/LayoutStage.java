package app.mirira.orthogonal.stage;

/**
 * A step around the layout of an orthogonal graph: split changes the graph before the layout,
 * applyLayout carries the layout back to the graph afterwards.
 */
public interface LayoutStage {
	/**
	 * Runs before the layout; applyLayout is its counterpart afterwards.
	 */
	void split();

	void applyLayout();
}

package app.layout.ortho;

/**
 * Keys of the data maps an orthogonal layout reads from its graph.
 */
public interface OrthoKeys {
	/** Edge map of EdgeCost values. */
	String EDGE_COSTS = "app.layout.ortho.OrthoKeys.EDGE_COSTS";
}

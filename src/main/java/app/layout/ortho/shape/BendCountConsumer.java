package app.layout.ortho.shape;

/**
 * Takes the store in which it records edge bends.
 */
public interface BendCountConsumer {
	/**
	 * Implementations record bends into the store they are given.
	 */
	void setBendCounts(EdgeBendStore bendCounts);

	EdgeBendStore getBendCounts();
}

package app.layout.ortho.shape;

/**
 * A step that gives the edges of an orthogonal representation their bends.
 */
public interface CompactionStep {
	void setLayoutHost(OrthoRepresentation host);

	/**
	 * setLayoutHost must be called first, because doLayout works on that representation.
	 */
	void doLayout();
}

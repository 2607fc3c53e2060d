package app.layout.ortho.shape;

/**
 * How an orthogonal representation takes a shape.
 */
public enum ShapeMode {
	/** The bends given replace the edges' bends. */
	STANDARD
}

package app.layout.planar;

import app.reflect.Selection;

/**
 * Cursor over the faces of an embedding.
 */
public interface FaceCursor extends Selection {
	/**
	 * The face at the cursor's current position.
	 */
	Face face();
}

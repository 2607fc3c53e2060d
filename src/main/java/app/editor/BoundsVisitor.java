/*
 * Callback that receives one Bounded element and its bounds rectangle on each visit.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

public interface BoundsVisitor {

	public void visit(Bounded edge, Rectangle2D bounds);
	
}

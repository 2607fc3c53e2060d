/*
 * Paintable view that paints the current edge through its painter and does nothing when there is
 * no current edge. Its bounds come from updateBounds.
 */
package app.editor;

import app.reflect.Edge2;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class OptionalPaintNode extends GraphView implements Paintable {

	public void paint(Graphics2D g) {
		final Edge2 edge = currentEdge();
		if(edge == null) {
			return;
		}
		painterFor(edge).paint(g);
	}

	public Rectangle getBounds() {
		return updateBounds();
	}

}

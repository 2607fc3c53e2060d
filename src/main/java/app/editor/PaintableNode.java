/*
 * Paintable view that draws the current edge and then the current node's label, so the label ends
 * up on top. Its bounds come from updateBounds.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class PaintableNode extends GraphView implements Paintable {

    public void paint(Graphics2D g) {
		painterFor(currentEdge()).paint(g);
		nodeRealizer(currentNode()).paintLabel(g);
	}

	public Rectangle getBounds() {
		return updateBounds();
	}

}

/*
 * View that adds a GridLayer and a LabelLayer at construction and paints its edges in two passes.
 * paint draws edges through their painters, and paintLabels draws their labels. Its bounds come
 * from updateBounds.
 */
package app.editor;

import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

final class RootNodeView extends GraphView implements ViewPaintable {

	RootNodeView() {
		add(new GridLayer());
		add(new LabelLayer());
	}

	public void paint(Graphics2D g) {
		final boolean bl = NodeRealizerImplHandle.ENABLED;

		final EdgeCursor edges = edges();
		while (edges.hasNext()) {
			painterFor(edges.current()).paint(g);

			// The cursor is advanced only after the current edge has been painted.
			edges.next();
			if (bl) {
				return;
			}
		}
	}

	public void paintLabels(Graphics2D g) {
		final boolean bl = NodeRealizerImplHandle.ENABLED;
		final EdgeCursor edges = edges();
		while (edges.hasNext()) {
			painterFor(edges.current()).paintLabel(g);

			edges.next();
			if (bl) {
				return;
			}
		}
	}

	public Rectangle getBounds() {
		return updateBounds();
	}

	/**
	 * Point overload that unpacks the point and calls the coordinate form.
	 */
	NodeHandle nodeAt(Point2D point2D) {
		return nodeAt(point2D.getX(), point2D.getY());
	}
}

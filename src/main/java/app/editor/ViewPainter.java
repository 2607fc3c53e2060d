package app.editor;

import java.awt.Graphics2D;

/**
 * Hook for painting on a view.
 */
public interface ViewPainter {
	/**
	 * Paints on <code>view</code> with the
	 * specified <code>java.awt.Graphics2D</code> instance.
	 *
	 * @param view a <code>app.editor.Graph2DViewHandle</code> instance.
	 * @param gc a <code>java.awt.Graphics2D</code> instance.
	 */
	void paint(Graph2DViewHandle view, Graphics2D gc);
}

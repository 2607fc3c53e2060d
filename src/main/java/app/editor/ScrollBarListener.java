/*
 * Keeps the view's center in step with its scroll bars. A horizontal bar event sets the center's x
 * to the bar value, and a vertical bar event sets y. In both cases the other coordinate is kept.
 */
package app.editor;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollBarListener implements AdjustmentListener {

	private final Graph2DViewHandle handle;

	ScrollBarListener(Graph2DViewHandle graph2DViewHandle) {
		handle = graph2DViewHandle;
	}

	public void adjustmentValueChanged(final AdjustmentEvent ev) {
		// While the handle reports suppressed, every adjustment event is ignored.
		if (Graph2DViewHandle.isSuppressed(handle))
			return;

		if (ev.getAdjustable() == Graph2DViewHandle.horizontalBar(handle)) {
			Graph2DViewHandle.getView(handle).setCenter(ev.getValue(), Graph2DViewHandle.getView(handle).center.y);
			// A refresh runs only when the view width is positive. The vertical branch also checks
			// the width, not the height.
			if (Graph2DViewHandle.getView(handle).getWidth() <= 0)
				return;

			Graph2DViewHandle.getView(handle).refresh();
			if (!NodeRealizerImplHandle.ENABLED)
				return;
		}
		if (ev.getAdjustable() == Graph2DViewHandle.verticalBar(handle)) {
			Graph2DViewHandle.getView(handle).setCenter(Graph2DViewHandle.getView(handle).center.x, ev.getValue());
			if (Graph2DViewHandle.getView(handle).getWidth() > 0)
				Graph2DViewHandle.getView(handle).refresh();
		}
	}
}

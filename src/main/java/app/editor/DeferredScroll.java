package app.editor;

import app.util.DoublePoint;

/**
 * Sets the view centre in a single step when started; cancel does nothing.
 */
class DeferredScroll extends NoopListener {

	private final DoublePoint destination;
	private final ScrollController controller;

	DeferredScroll(ScrollController scrollController, DoublePoint point) {
		controller = scrollController;
		destination = point;
	}

	public void start() {
		controller.view.setCenter(destination.getX(), destination.getY());
	}

}

/*
 * Listener whose start centers the navigator's view on a point fixed at construction. Its other
 * callbacks keep NoopListener's empty bodies.
 */
package app.editor;

import app.geom.Point2;

class DeferredScroll extends NoopListener {

	private final Point2 destination;
	private final ViewNavigator controller;

	DeferredScroll(ViewNavigator scrollController, Point2 point) {
		controller = scrollController;
		destination = point;
	}

	public void start() {
		controller.view.setCenter(destination.getX(), destination.getY());
	}

}

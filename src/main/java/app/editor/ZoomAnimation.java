/*
 * Animates a combined zoom and pan from the view's state at start to a target zoom and center.
 * start must run before update because it captures the current zoom and center. update takes time
 * from 0 to 1, sets the zoom, then the center, then notifies the optional AutoScroller.
 */
package app.editor;

import java.awt.geom.Point2D;

import app.geom.Point2;
import app.anim.Animation;

class ZoomAnimation implements Animation {

	private static final double LOG_2 = Math.log(2);

	private final Graph2DViewHandle graph;
	private final Point2 destination;
	private final long startTime;
	private final AutoScroller listener;

	private final double targetZoom;
	private double pathStart;
	private double logCurrentZoom;
	private double logZoomRate;
	private double currentZoom;
	private double logStartZoom;
	private double pathLength;
	private double logZoomRange;
	private Point2D startPoint;
	private boolean directZoom;

	public ZoomAnimation(Graph2DViewHandle handle, double zoom, Point2 point, long time, AutoScroller scroller) {
		targetZoom = zoom;
		destination = point;
		graph = handle;
		startTime = time;
		listener = scroller;
		// logStartZoom holds the natural log of the target zoom, and logZoomRate its base-2 log.
		// start fills in the matching values for the current zoom.
		logStartZoom = Math.log(zoom);
		logZoomRate = logStartZoom / LOG_2;
	}

	public long getStartTime() {
		return startTime;
	}

	public void start() {
		currentZoom = graph.getZoom();
		startPoint = graph.getCenter();
		logCurrentZoom = Math.log(currentZoom);
		logZoomRange = logCurrentZoom / LOG_2;
		pathStart = zoomCurve(0D);
		pathLength = zoomCurve(1D) - pathStart;
		// Zooms within 1e-8 of each other pan in a straight line. This also avoids the zero
		// pathLength that equal zooms would give.
		directZoom = (Math.abs(currentZoom - targetZoom) < 1.0e-08D) ? true : false;
	}

	public void update(double time) {
		double inverseTime = 1 - time;
		// The base-2 log of the zoom is interpolated linearly, so the zoom changes by a constant
		// factor per step. From 1 to 4, time 0.5 gives zoom 2.
		double exponent = logZoomRange * inverseTime + logZoomRate * time;
		graph.setZoom(Math.pow(2, exponent));
		if (directZoom) {
			graph.setCenter(destination.getX() * time + startPoint.getX() * inverseTime,
                            destination.getY() * time + startPoint.getY() * inverseTime);
		} else {
			// After normalization the pan fraction is ((c/z)^t − 1)/((c/z) − 1), with c the
			// current zoom and z the target zoom. From 1 to 4, at time 0.5 the pan is already two
			// thirds done.
			double curvePos = (zoomCurve(time) - pathStart) / pathLength;
			double curveInverse = 1 - curvePos;
			graph.setCenter(destination.getX() * curvePos + startPoint.getX() * curveInverse,
                            destination.getY() * curvePos + startPoint.getY() * curveInverse);
		}
		if (listener != null) {
			listener.update();
		}
	}

	private double zoomCurve(double t) {
		double logRatio = (logZoomRange - logZoomRate) * t - logZoomRange;
		return Math.pow(2, logRatio) / (logCurrentZoom - logStartZoom);
	}

	public void end() {

	}
}

/*
 * Handler that copies a route item's range into a size range, raising the maximum to at least the
 * minimum.
 */
package layout.partial.router;

import app.layout2.SizeRange;

class NodeSizeUpdater implements Handler {
	
	private final SizeRange sizeTarget;

	
	NodeSizeUpdater(SizeRange sizeTarget) {
		this.sizeTarget = sizeTarget;
	}

	
	public void accept(RouteItem context) {
		// Example: min 40 and max 30 set max 40 and min 40.
		sizeTarget.setMax(Math.max(context.getMin(), context.getMax()));
		sizeTarget.setMin(context.getMin());
	}

}

package app.editor;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

class GraphEventRefresher implements GraphListener {
	
	private final SnapController controller;
	
	GraphEventRefresher(SnapController snapController) {
		controller = snapController;
	}

	public void onGraphEvent(GraphEvent graphEvent) {
		// Event type 5 is only acted on when its data equals the root's edge; any other event is
		// ignored.
		if(graphEvent.getType() == 5) {
			// The root node is fetched again on every event, so a replaced root is compared
			// correctly.
			if(graphEvent.getData().equals(SnapController.getRoot(controller).getEdge())) {
				SnapController.reset(controller);
			}
		}
	}
}

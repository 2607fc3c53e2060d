package app.editor;

import app.reflect.NodeHandle;

/**
 * A Startable whose start and stop do nothing; subclasses override only what they need.
 */
class NoopListener implements Startable, ListenerSink {

	public void stop() {
	}

	public void start() {
	}

	public void added(NodeHandle node) {
	}

	public void removed(NodeHandle node) {
	}

}

package app.editor;

/**
 * A Startable whose start and stop do nothing; subclasses override only what they need.
 */
class NoopListener implements Startable {

	public void stop() {
	}

	public void start() {
	}

}

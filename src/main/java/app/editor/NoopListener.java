package app.editor;

/**
 * A Startable whose start and cancel do nothing; subclasses override only what they need.
 */
class NoopListener implements Startable {

	public void cancel() {
	}

	public void start() {
	}

}

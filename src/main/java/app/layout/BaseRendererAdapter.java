package app.layout;

import app.mirira.BaseRenderer;
import app.mirira.GraphModelBase;

/**
 * This class overrides the protected methods of {@link BaseRenderer}
 * to make them reachable from this package.
 */
class BaseRendererAdapter extends BaseRenderer {
	/**
	 * These overrides only delegate to super, making the hooks callable from this package.
	 */
	@Override
	protected void bindContext(GraphModelBase context) {
		super.bindContext(context);
	}
	@Override
	protected void unbindContext(GraphModelBase context) {
		super.unbindContext(context);
	}

}

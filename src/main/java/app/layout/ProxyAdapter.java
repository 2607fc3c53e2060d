package app.layout;

import app.mirira.GraphModelBase;
import app.mirira.ProxyBase;

/**
 * This class serves as an adapter to callback the protected 
 * methods in 'ProxyBase'.
 */
class ProxyAdapter
extends ProxyBase {
	private ProxyAdapter() {
	}
	/**
	 * Exposes the protected attach and detach of ProxyBase to this package.
	 */
	void onAttach(GraphModelBase context) {
		super.attach(context);
	}
	void onDetach(GraphModelBase context) {
		super.detach(context);
	}
	/**
	 * The marker is ignored; this only exposes the private constructor within the package.
	 */
	ProxyAdapter(SyntheticMarker marker) {
		this();
	}
}

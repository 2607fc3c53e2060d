/*
 * Pairs a session NodeHandle with a Listener as a ScopedHolder; both are assigned only in the
 * constructor and the getters return them unchanged.
 */
package app.session.binding;

import app.core.Listener;
import app.core.ScopedHolder;
import app.reflect.NodeHandle;

class SessionBinding implements ScopedHolder {
    private NodeHandle session;
    private Listener listener;
    SessionBinding(NodeHandle session, Listener listener) {
        this.session = session;
        this.listener = listener;
    }
    public NodeHandle getSession() {
        return session;
    }
    public Listener getListener() {
        return listener;
    }
}

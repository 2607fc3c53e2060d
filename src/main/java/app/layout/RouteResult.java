package app.layout;

import app.mirira.Port;

/**
 * Whether an edge end fits its port candidates, and the port it fits (none where nothing
 * restricts the end).
 */
class RouteResult {
    private final boolean valid;
    private final Port port;

    RouteResult(boolean valid, Port port) {
        this.valid = valid;
        this.port = port;
    }

    static boolean isValid(RouteResult result) {
        return result.valid;
    }

    /**
     * Resolved means a port was found; a valid result can still be unresolved.
     */
    boolean isResolved() {
        return port != null;
    }

    /**
     * Blocked is exactly the opposite of valid.
     */
    boolean isBlocked() {
        return !valid;
    }
}

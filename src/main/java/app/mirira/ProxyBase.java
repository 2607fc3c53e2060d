package app.mirira;

/**
 * Something attached to one layout graph at a time.
 */
public class ProxyBase {
    private GraphModelBase context;

    protected void attach(GraphModelBase context) {
        this.context = context;
    }

    protected void detach(GraphModelBase context) {
        // Detaching from a different graph leaves the current attachment in place.
        if (this.context == context) {
            this.context = null;
        }
    }
}

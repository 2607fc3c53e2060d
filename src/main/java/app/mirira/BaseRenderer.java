package app.mirira;

/**
 * Renders a layout graph bound to it.
 */
public class BaseRenderer {
    private GraphModelBase context;

    protected void bindContext(GraphModelBase context) {
        this.context = context;
    }

    protected void unbindContext(GraphModelBase context) {
        // Clears the binding only for the graph that is bound, so unbinding an older graph leaves
        // a newer binding in place.
        if (this.context == context) {
            this.context = null;
        }
    }
}

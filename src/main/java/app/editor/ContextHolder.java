package app.editor;

/**
 * Something bound to a routing context, told when the binding changes.
 */
public class ContextHolder {
    private RoutingContext routingContext;

    static RoutingContext getRoutingContext(final ContextHolder holder) {
        return holder.routingContext;
    }

    /**
     * Only stores the context; contextUpdated is not called here.
     */
    static void setRoutingContext(final ContextHolder holder, final RoutingContext context) {
        holder.routingContext = context;
    }

    /**
     * The holder was bound to another context; nothing to do by default.
     */
    protected void contextUpdated() {
    }
}

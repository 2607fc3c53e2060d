package layout.partial.router;

import app.mirira.GraphModelBase;

/**
 * The graph whose nodes, edges and labels element bounds measure and move.
 */
class BoundsContext
{
    private final GraphModelBase model;

    BoundsContext(GraphModelBase model)
    {
        this.model = model;
    }

    /**
     * The accessor is static so the field stays private. The model is fixed at construction.
     */
    static GraphModelBase getModel(BoundsContext context)
    {
        return context.model;
    }
}

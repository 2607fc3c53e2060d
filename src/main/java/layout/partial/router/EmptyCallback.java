/*
 * Edge layout stage that does nothing: prepare and routeEdge have empty bodies, and getLayouter
 * returns null.
 */
package layout.partial.router;

import app.mirira.Layouter;
import app.reflect.DataMap;

class EmptyCallback implements EdgeLayoutStage
{
    public void prepare(EdgeLayoutContext ctx)
    {
    }

    public void routeEdge(EdgeLayoutContext ctx, DataMap dataMap)
    {
    }

    public Layouter getLayouter()
    {
        return null;
    }
}

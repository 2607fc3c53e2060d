/*
 * Callback receiving structure events from the graph tree model.
 */
package app.graph.tree;

import java.util.EventListener;

public interface GraphEventListener extends EventListener
{
    public void handleEvent(StructureEvent se);
}

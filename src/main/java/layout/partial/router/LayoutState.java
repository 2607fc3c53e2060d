/*
 * Mutable working state for one layout pass over an area: flags, a scale, a node queue with a seen
 * set, an edge set, a list and an index map.
 */
package layout.partial.router;

import app.mirira.Direction;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.TypeSizeMap;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.HashSet;

class LayoutState
{
    boolean visible;
    boolean dirty;
    Direction rootArea;
    double scale;
    NodeList2 nodeQueue = new NodeList2();
    HashSet seen = new HashSet();
    NodeSet edgeSet = new NodeSet();
    ArrayList sorted = new ArrayList();
    TypeSizeMap index = MapFactory.createMapper();

    LayoutState(Direction rootArea)
    {
        this.rootArea = rootArea;
        this.visible = true;
    }

    /**
     * The seen set makes repeated adds harmless: a node is queued only the first time, so a
     * duplicate keeps its first queue position.
     */
    void addNode(NodeHandle nodeObject)
    {
        if(this.seen.add(nodeObject))
        {
            this.nodeQueue.add(nodeObject);
        }

    }
}

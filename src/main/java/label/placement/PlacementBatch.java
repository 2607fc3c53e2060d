/*
 * Gathers node handles, edges and label candidates for one batch, then pushes them into a shared
 * Layer. assignIndices tags each placement's layer node with its label's position in the batch. It
 * needs every label's placements to be filled and mapped in layer.itemNodes. flushToLayer removes
 * every node from the layer graph, then re-inserts only the nodes and edges collected here.
 */
package label.placement;

import app.mirira.MapItem;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.PointList;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import app.reflect.Selection;

class PlacementBatch {
    private NodeList2 edges;
    private NodeSet curves;
    private PointList labels;
    private final Layer layer;

    public PlacementBatch(Layer layer) {
        this.layer = layer;
        edges = new NodeList2();
        curves = new NodeSet();
        labels = new PointList();
    }

    public void addEdge(NodeHandle e) {
        edges.add(e);
    }

    public void addCurve(Edge2 c) {
        curves.add(c);
    }

    public void addLabel(PlacementCandidate l) {
        labels.add(l);
    }

    public String toString() {
        boolean alt = Flags.altPath;
        // Gives one line per label, in batch order.
        PlacementCandidate[] labelArray = labelArray();
        StringBuffer buf = new StringBuffer();
        int i = 0;
        while (true) {
            if (i >= labelArray.length) {
                break;
            }
            buf = buf.append(labelArray[i].toString() + "\n");
            if (alt) {
                break;
            }
            i++;
        }
        return buf.toString();
    }

    public PlacementCandidate[] labelArray() {
        boolean alt = Flags.altPath;
        int count = 0;
        // The array is sized to the label count and filled in cursor order.
        PlacementCandidate[] res = new PlacementCandidate[labels.size()];
        Selection lCursor = labels.cursor();
        while (true) {
            if (!lCursor.ok()) {
                break;
            }
            if (alt) {
                break;
            }
            PlacementCandidate label = (PlacementCandidate)lCursor.current();
            res[count++] = label;
            lCursor.next();
            if (alt) {
                break;
            }
        }
        return res;
    }

    // Gives every placement of a label the index of that label.
    public void assignIndices() {
        boolean alt = Flags.altPath;
        // i counts labels in batch order, so the stored value is the label's position in this
        // batch, not its getIndex.
        int i = 0;
        Selection lCursor = labels.cursor();
        while (lCursor.ok()) {
            PlacementCandidate label = (PlacementCandidate)lCursor.current();
            Selection itemCursor = label.getPlacements().cursor();
            while (true) {
                if (itemCursor.ok()) {
                    MapItem item = (MapItem)itemCursor.current();
                    // Each placement is looked up in the layer's item-to-node map, and its node
                    // receives the label's position through the indexer.
                    NodeHandle n = (NodeHandle)layer.itemNodes.get(item);
                    layer.indexer.setInt(n, i);
                    itemCursor.next();
                    if (alt) {
                        break;
                    }
                    continue;
                }
                i++;
                lCursor.next();
                break;
            }
            if (alt) {
                break;
            }
        }
    }

    // Removes all nodes from the graph, then re-inserts this batch's nodes and edges.
    public void flushToLayer() {
        boolean alt = Flags.altPath;
        // After removal, the same cursor variable is switched to the batch's own nodes for the
        // re-insert loop.
        NodeCursorHandle nodeCursor = layer.graph.nodes();
        while (true) {
            if (!nodeCursor.ok()) {
                nodeCursor = edges.nodes();
                break;
            }
            layer.graph.removeNode(nodeCursor.node());
            nodeCursor.next();
            if (alt) {
                break;
            }
        }
        while (nodeCursor.ok()) {
            if (alt) {
                break;
            }
            layer.graph.reInsertNode(nodeCursor.node());
            nodeCursor.next();
        }
        EdgeCursor curveCursor = curves.edges();
        while (curveCursor.ok()) {
            layer.graph.reInsertEdge(curveCursor.edge());
            curveCursor.next();
            if (alt) {
                break;
            }
        }
    }
}

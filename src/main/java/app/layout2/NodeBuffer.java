/*
 * Adds to CellGrid three small fixed arrays: two pair counts, four indexes, two node handles.
 */
package app.layout2;

import app.mirira.NodeSize;
import app.reflect.NodeHandle;

class NodeBuffer extends CellGrid {
    int pairCounts[] = new int[2];
    int indexes[] = new int[4];
    NodeHandle nodes[] = new NodeHandle[2];
    
    NodeBuffer(NodeSize nodeSize) {
        super(nodeSize);
    }
}

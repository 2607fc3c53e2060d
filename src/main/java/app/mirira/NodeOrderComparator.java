/*
 * Orders Integer indexes into parallel NodeInfo and NodeKey arrays, which must hold an entry for
 * every index compared. When byPosition is set, the first test is the x or y of each NodeInfo
 * position, chosen by useXAxis. On a tie, or when position ordering is off, the tieBreaker map's
 * integer for each key's node decides.
 */
package app.mirira;

import app.reflect.DataMap;
import app.util.DoubleCompare;

import java.util.Comparator;

class NodeOrderComparator implements Comparator {
    private final NodeInfo[] nodes;
    private final boolean byPosition;
    private final DataMap tieBreaker;
    private final boolean useXAxis;
    private final NodeKey[] keys;

    NodeOrderComparator(
            NodeInfo[] nodes,
            boolean byPosition,
            DataMap tieBreaker,
            boolean useXAxis,
            NodeKey[] keys) {
        this.nodes = nodes;
        this.byPosition = byPosition;
        this.tieBreaker = tieBreaker;
        this.useXAxis = useXAxis;
        this.keys = keys;
    }

    public int compare(Object a, Object b) {
        int i = ((Integer) a).intValue();
        int j = ((Integer) b).intValue();
        int res = 0;
        if (byPosition) {
            res =
                    DoubleCompare.compare(
                            useXAxis ? nodes[i].position.x : nodes[i].position.y,
                            useXAxis ? nodes[j].position.x : nodes[j].position.y);
        }
        // Without a tieBreaker, equal positions compare as 0, and so does every pair when
        // byPosition is false.
        if (res == 0 && tieBreaker != null) {
            Object n1 = keys[i].getNode();
            Object n2 = keys[j].getNode();
            res = DoubleCompare.compare(tieBreaker.getInt(n1), tieBreaker.getInt(n2));
        }
        return res;
    }
}

/*
 * Orders edges with a chain of keys read from the shared LayoutState arrays, and each key is
 * reached only when all earlier keys tie. The keys are, in order: the source node's rank, the edge
 * rank, the positive edge order, the target node's rank, the edge sub-rank and the positive edge
 * sub-order. The result is 0 only when all six keys tie.
 */
package app.layout2;

import app.reflect.Edge2;
import app.util.DoubleCompare;

import java.util.Comparator;

class EdgeOrderComparator implements Comparator {
    private final LayoutState state;

    EdgeOrderComparator(LayoutState e) {
        state = e;
    }

    public int compare(Object o1, Object o2) {
        Edge2 edge1, edge2;
        int src1, tgt1, src2, tgt2;
        edge1 = (Edge2) o1;
        edge2 = (Edge2) o2;
        src1 = edge1.source().index();
        src2 = edge2.source().index();
        int r, r1, r2;
        r = DoubleCompare.compare(state.nodeRank[src1], state.nodeRank[src2]);
        if (r != 0) return r;
        int idx1 = edge1.index();
        int idx2 = edge2.index();
        r = DoubleCompare.compare(state.edgeRank[idx1], state.edgeRank[idx2]);
        if (r != 0) return r;
        r1 = state.edgeOrder[idx1];
        r2 = state.edgeOrder[idx2];
        // A positive order value sorts before zero or a negative one, so orders 3 and 0 give -1.
        // Two positive values compare by size. When neither is positive, the comparison falls
        // through to the target rank.
        if (r1 > 0) {
            if (r2 > 0) {
                return DoubleCompare.compare(r1, r2);
            } else {
                return -1;
            }
        } else {
            if (r2 > 0) {
                return 1;
            }
        }
        tgt1 = edge1.target().index();
        r1 = state.nodeRank[tgt1];
        tgt2 = edge2.target().index();
        r2 = state.nodeRank[tgt2];
        r = DoubleCompare.compare(r1, r2);
        if (r != 0) return r;
        r = DoubleCompare.compare(state.edgeSubRank[idx1], state.edgeSubRank[idx2]);
        if (r != 0) return r;
        r1 = state.edgeSubOrder[idx1];
        r2 = state.edgeSubOrder[idx2];
        // Same rule as for edgeOrder: a positive sub-order sorts first, and two non-positive
        // values tie, so the result is 0.
        if (r1 > 0) {
            if (r2 > 0) {
                return DoubleCompare.compare(r1, r2);
            } else {
                return -1;
            }
        } else {
            if (r2 > 0) {
                return 1;
            }
        }
        return 0;
    }
}

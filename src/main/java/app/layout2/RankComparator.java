/*
 * Orders edges by the rank of their target node, or of their source node when useTarget is false,
 * from an array indexed by node index. The array is kept by reference, so later writes to it
 * change the order.
 */
package app.layout2;

import app.reflect.Edge2;
import app.util.DoubleCompare;

import java.util.Comparator;

class RankComparator implements Comparator {
    boolean useTarget;
    int[] ranks;
    
    RankComparator(int[] ranks, boolean useTarget) {
        this.ranks = ranks;
        this.useTarget = useTarget;
    }
    
    public int compare(Object a, Object b) {
        if (useTarget) {
            return DoubleCompare.compare(
                    ranks[((Edge2)a).getTarget().getIndex()],
                    ranks[((Edge2)b).getTarget().getIndex()]
            );
        }
        else {
            return DoubleCompare.compare(
                    ranks[((Edge2)a).getSource().getIndex()],
                    ranks[((Edge2)b).getSource().getIndex()]
            );
        }
        
    }
}

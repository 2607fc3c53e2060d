package app.layout2;

import app.mirira.PortInfo;
import app.reflect.Edge2;
import app.util.Orderable;

import java.util.Comparator;

/**
 * Orders edges so that those whose source port constraint is strong (has priority) come before all
 * others.
 */
class PriorityFirstComparator implements Comparator, Orderable {
    
    Comparator tieBreaker;
    Comparator priorityComparator;
    
    private final SideMath sideMath;
    PriorityFirstComparator(SideMath sideMath, Comparator tieBreaker, Comparator priorityComparator) {
        this.sideMath = sideMath;
        this.tieBreaker = tieBreaker;
        this.priorityComparator = priorityComparator;
    }
    
    /**
   * Puts edges whose source port is a priority port first. Two such edges are
   * compared by the priority comparator, all others by the tie breaker.
   */
    public int compare(Object obj1, Object obj2){
        Edge2 aE = (Edge2) obj1;
        Edge2 bE = (Edge2) obj2;
        // Missing port info counts as non-priority.
        PortInfo a = sideMath.sourcePortInfo(aE);
        PortInfo b = sideMath.sourcePortInfo(bE);
        
        if (a != null && a.isStrong()) {
            if (b != null && b.isStrong()) {
                // both are priority - compare via port comparator
                return priorityComparator.compare(obj1, obj2);
            } else {
                // a has priority - b should be later in order
                return -1;
            }
        } else if (b != null && b.isStrong()) {
            // b has priority
            return  1;
        }
        // Reached only when neither edge has a priority source port.
        return tieBreaker.compare(obj1, obj2);
    }
}

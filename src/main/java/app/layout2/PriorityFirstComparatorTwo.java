package app.layout2;

import app.mirira.PortInfo;
import app.reflect.Edge2;
import app.util.Orderable;

import java.util.Comparator;

/**
 * Same ordering as PriorityFirstComparator, but it tests the edges' target ports instead of their
 * source ports.
 */
class PriorityFirstComparatorTwo
implements Comparator, Orderable
{
    Comparator tieBreaker;
    Comparator priorityComparator;
    
    private final SideMath sideMath;
    
    PriorityFirstComparatorTwo(SideMath sideMath, Comparator tieBreaker, Comparator priorityComparator)
    {
        this.sideMath = sideMath;
        this.tieBreaker = tieBreaker;
        this.priorityComparator = priorityComparator;
    }
    
    /**
   * Puts edges whose target port is a priority port first. Two such edges are
   * compared by the priority comparator, all others by the tie breaker.
   */
    public int compare(Object obj1, Object obj2)
    {
        Edge2 aE = (Edge2)obj1;
        Edge2 bE = (Edge2)obj2;
        PortInfo a = sideMath.targetPortInfo(aE);
        // Missing port info counts as non-priority.
        PortInfo b = sideMath.targetPortInfo(bE);
        if (a != null && a.isStrong())
        {
            if (b != null && b.isStrong())
            {
                return priorityComparator.compare(obj1, obj2);
            }
            return -1;
        }
        if (b != null && b.isStrong())
        {
            return  1;
        }
        // Reached only when neither edge has a priority target port.
        return tieBreaker.compare(obj1, obj2);
    }
}

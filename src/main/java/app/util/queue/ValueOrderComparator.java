/*
 * Orders graph nodes by the int each has in valueMap, smallest first. Nodes with equal values are
 * compared by their getId through DoubleCompare.
 */
package app.util.queue;

import app.reflect.BooleanPropertyMap;
import app.reflect.NodeHandle;
import app.util.DoubleCompare;

import java.util.Comparator;

class ValueOrderComparator implements Comparator {
    private final BooleanPropertyMap valueMap;
    private final IntPriorityQueue owner;
    ValueOrderComparator(IntPriorityQueue queue, BooleanPropertyMap values) {
        owner=queue;
        valueMap=values;
    }

    public int compare(Object obj1, Object obj2) {
        NodeHandle key1=(NodeHandle)obj1;
        NodeHandle key2=(NodeHandle)obj2;
        int v1=valueMap.getInt(key1);
        int v2=valueMap.getInt(key2);
        if(v1==v2) return DoubleCompare.compare(key1.getId(),key2.getId());
        // Distinct values give -1 or 1 regardless of how far apart they are; for example, 2
        // against 7 gives -1.
        if(v1<v2) return -1;
        return 1;
    }
}

/*
 * Orders objects by the double a data map holds for each. Negating both values reverses
 * DoubleCompare's order, so if it ranks lower first, priority 5 precedes 2.
 */
package app.layout2;

import app.reflect.DataMap;
import app.util.DoubleCompare;

import java.util.Comparator;

class PriorityComparator implements Comparator{
    private final DataMap priorityDP;
    
    PriorityComparator(DataMap priorityDP){
        this.priorityDP = priorityDP;
    }
    
    
    
    /**
   * Compares arguments by their priority values.
   */
    public int compare(Object o1, Object o2){
        return (DoubleCompare.compare(-priorityDP.getDouble(o1), -priorityDP.getDouble(o2)));
    }
}

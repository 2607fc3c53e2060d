/*
 * Entry of DoublePriorityQueue's heap that pairs a double weight with a value and an int index.
 */
package app.util.queue;

class WeightedNode {
    double weight;
    Object value;
    int index;

    WeightedNode(double w,Object v,int i) {
        weight=w;
        value=v;
        index=i;
    }
}

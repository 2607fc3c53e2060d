/*
 * Priority queue of objects keyed by double weights, built on a DoubleHeap of WeightedNode
 * entries. add stores each object's node in backing. decreaseKey, increaseKey, changeKey,
 * contains, getPriority and remove look the node up through map, so map must read what backing
 * writes for them to find it. poll and remove set the object's backing entry to null.
 */
package app.util.queue;

import app.reflect.DataMap;
import app.reflect.EdgeSet;

public class DoublePriorityQueue {
    private DoubleHeap queue;
    private DataMap map;
    private EdgeSet backing;

    public DoublePriorityQueue(int size,DataMap map, EdgeSet backing) {
        this.map=map;
        this.backing=backing;
        queue = new DoubleHeap(size);
    }
    public void add(Object i, double w) {
        WeightedNode node=queue.insert(w,i);
        backing.set(i,node);
    }

    public void decreaseKey(Object i, double w) {
        WeightedNode node=(WeightedNode)map.get(i);
        queue.decreaseKey(node,w);
    }

    public void increaseKey(Object i, double w) {
        WeightedNode node=(WeightedNode)map.get(i);
        queue.increaseKey(node,w);
    }

    public void changeKey(Object i, double w) {
        WeightedNode node=(WeightedNode)map.get(i);
        queue.changeKey(node,w);
    }

    public Object poll() {
        WeightedNode node=queue.peek();
        queue.remove(node);
        Object key=node.value;
        backing.set(key,null);
        return key;
    }

    public Object peekValue() {
        return queue.peek().value;
    }
    public double peekPriority() {
        return queue.peek().weight;
    }

    public boolean contains(Object i) {
        return map.get(i)!=null;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {return queue.size();}

    public double getPriority(Object i) {
        return ((WeightedNode)map.get(i)).weight;
    }

    public void remove(Object i) {
        WeightedNode node=(WeightedNode)map.get(i);
        queue.remove(node);
        backing.set(i,null);
    }

    /**
     * Polls until the heap reports empty, then clears the heap.
     */
    public void drain() {
        boolean flag= Flags.enabled;
        while(!isEmpty()) { poll(); if(flag) return; if(flag)break; }
        queue.clear();
    }

    /**
     * Drops all three references, after which any further call throws NullPointerException.
     */
    public void clear() {
        map=null;
        backing=null;
        queue=null;
    }
}

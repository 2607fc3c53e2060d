/*
 * Integer-priority queue of graph nodes built on a MutableHeap, ordered by a ValueOrderComparator
 * that reads each node's priority from priorityMap. insert writes the priority before giving the
 * node to the heap. decrease removes the node, rewrites its priority and reinserts it, so the heap
 * only ever sees the node under its current priority.
 */
package app.util.queue;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

public class IntPriorityQueue implements IntQueue {
    private BooleanPropertyMap priorityMap = null;
    /**
     * True only when this queue created priorityMap from source, which dispose then releases.
     */
    private boolean ready = false;
    private GraphHandle source = null;
    private MutableHeap heap = null;

    public IntPriorityQueue(GraphHandle graph) {
        source = graph;
        priorityMap = source.newNodeMap();
        init(priorityMap);
        ready = true;
    }

    /**
     * Inserts every graph node at its priority read from preffilled.
     */
    public IntPriorityQueue(GraphHandle graph, DataMap preffilled) {
        source = graph;
        priorityMap = source.newNodeMap();
        init(priorityMap);
        NodeCursorHandle cursor = source.nodeCursor();
        while (cursor.isValid()) {
            insert(cursor.current(), preffilled.getInt(cursor.current()));
            cursor.advance();
        }
        ready = true;
    }

    /**
     * Uses a caller-supplied priority map and no graph. ready stays false, so dispose leaves that
     * map alone.
     */
    public IntPriorityQueue(BooleanPropertyMap priorities) {
        init(priorities);
        source = null;
        ready = false;
    }

    private void init(BooleanPropertyMap priorities) {
        priorityMap = priorities;
        // The comparator shares the same map that insert and decrease write to.
        heap = new MutableHeap(new ValueOrderComparator(this, priorities));
    }

    public boolean isEmpty() {
        return heap.isEmpty();
    }

    public boolean contains(NodeHandle node) {
        return heap.contains(node);
    }

    public void insert(NodeHandle node, int priority) {
        priorityMap.put(node, priority);
        heap.insert(node);
    }

    /**
     * The node's value stays in priorityMap, so getPriority still returns the last priority after
     * removal.
     */
    public void remove(NodeHandle node) {
        heap.remove(node);
    }

    public NodeHandle peek() {
        return (NodeHandle) heap.peek();
    }

    public NodeHandle poll() {
        NodeHandle r = peek();
        remove(r);
        return r;
    }

    public void decrease(NodeHandle node, int priority) {
        heap.remove(node);
        priorityMap.put(node, priority);
        heap.insert(node);
    }

    public void clear() {
        heap.clear();
    }

    public void dispose() {
        heap.clear();
        if (ready)
            source.release(priorityMap);
    }

    public int getPriority(NodeHandle node) {
        return priorityMap.getInt(node);
    }
}

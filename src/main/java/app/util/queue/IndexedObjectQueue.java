/*
 * Priority queue of graph nodes with arbitrary keys, built on a BinaryHeap sized to the graph's
 * node count. Each inserted node's HeapNode is stored in index under that node. This lets
 * decreaseKey, increaseKey, update, remove and getValue reach the entry directly. poll and remove
 * set that entry back to null, and contains tests for a non-null entry.
 */
package app.util.queue;

import app.reflect.BooleanPropertyMap;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.MapFactory;

import java.util.Comparator;

public class IndexedObjectQueue implements IndexedQueue {
    private BinaryHeap heap;
    private BooleanPropertyMap index;
    private GraphHandle source;

    public IndexedObjectQueue(GraphHandle g, Comparator comp) {
        this(g, comp, MapFactory.create(new HeapNode[g.nodeCount()]));
    }
    public IndexedObjectQueue(GraphHandle g, Comparator comp,BooleanPropertyMap map) {
        source=g;
        heap=new BinaryHeap(g.nodeCount(),comp);
        index=map;
    }

    public void insert(NodeHandle v,Object o) {
        // The key goes in as the heap key and the node as the payload, so peek returns the node
        // and peekValue returns its key.
        HeapNode h=heap.insert(o,v);
        index.put(v,h);
    }

    public void decreaseKey(NodeHandle v, Object o) {
        heap.decreaseKey((HeapNode)index.get(v),o);
    }

    public void increaseKey(NodeHandle v, Object o) {
        heap.increaseKey((HeapNode)index.get(v),o);
    }

    public void update(NodeHandle v, Object o) {
        heap.update((HeapNode)index.get(v),o);
    }

    /**
     * Clearing the index entry after removal makes contains false for the returned node.
     */
    public NodeHandle poll() {
        HeapNode h=heap.peek();
        heap.remove(h);
        NodeHandle r=(NodeHandle)h.value;
        index.put(r,null);
        return r;
    }

    public NodeHandle peek() {
        HeapNode h=heap.peek();
        return (NodeHandle)h.value;
    }

    public Object peekValue() {
        HeapNode h=heap.peek();
        return h.key;
    }

    public void remove(NodeHandle r) {
        heap.remove((HeapNode)index.get(r));
        index.put(r,null);
    }

    /**
     * Walks the graph's nodes, nulling the index entry of those still queued, and then empties the
     * heap.
     */
    public void clear() {
        boolean flag= Flags.enabled;
        NodeCursorHandle c;
        for(c=source.nodeCursor();c.isValid();) {
            if(flag) break;
            if(contains(c.current())) index.put(c.current(),null);
            c.advance();
            if(flag) break;
        }
        heap.clear();
    }

    public boolean contains(NodeHandle r) {
        return index.get(r)!=null;
    }

    public boolean isEmpty() {
        return heap.isEmpty();
    }

    public int size() {
        return heap.size();
    }

    public Object getValue(NodeHandle v) {
        return ((HeapNode)index.get(v)).key;
    }
}

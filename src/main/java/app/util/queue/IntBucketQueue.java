/*
 * Integer-priority queue of graph nodes that keeps one LevelBucket per priority level in a
 * PointList. The buckets are in ascending, consecutive level order. For each queued node,
 * bucketEntry holds the list cell of its bucket, and elementNode holds the cursor returned when
 * the node was added to that bucket. This lets remove and the priority moves unlink a node without
 * searching. insert grows the list at either end with empty buckets to reach a new level, and the
 * poll and peek methods drop empty buckets from the end they read.
 */
package app.util.queue;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.PointList;

public class IntBucketQueue implements IntQueue {
    /**
     * Per node, the cursor for its entry inside its bucket, which removeNode needs to unlink it.
     */
    BooleanPropertyMap elementNode;
    /**
     * Per node, the PointList cell holding its bucket; it is null when the node is not queued,
     * which is what contains tests.
     */
    BooleanPropertyMap bucketEntry;
    GraphHandle source;
    /**
     * Buckets in ascending order with one per consecutive level; emptied buckets may stay in the
     * list.
     */
    PointList buckets;
    /**
     * Counts queued nodes, not buckets.
     */
    int size;

    public IntBucketQueue(GraphHandle graph) {
        source = graph;
        elementNode = source.newNodeMap();
        bucketEntry = source.newNodeMap();
        buckets = new PointList();
        size = 0;
    }

    public IntBucketQueue(GraphHandle graph, DataMap values,
                          int min, int max) {
        this(graph, values, min, max, null);
    }

    /**
     * Queues every graph node at its value, or only the nodes that active marks true when active
     * is given.
     */
    public IntBucketQueue(GraphHandle graph, DataMap values,
                          int min, int max, DataMap active) {
        this(graph);
        fillBuckets(values, min, max, active);
    }

    void fillBuckets(DataMap values, int min, int max, DataMap active) {
        boolean flag = Flags.enabled;
        // Each bucket is indexed by its level minus min: with min=3 and max=5, a node of value 4
        // lands in unsorted[1]. Values must lie between min and max, or the array index throws.
        NodeList2[] unsorted = new NodeList2[max - min + 1];
        int val = min;
        fill:
        {
            while (val <= max) {
                unsorted[val - min] = new LevelBucket(val);
                val++;
                if (flag) break fill;
            }
            NodeCursorHandle cursor = source.nodeCursor();
            while (cursor.isValid()) {
                NodeHandle n = cursor.current();
                if (active == null || active.getBool(n)) {
                    elementNode.put(n, unsorted[values.getInt(n) - min]
                            .addNode(n));
                    size++;
                }
                cursor.advance();
                if (flag) break;
            }
            // val is reused as the array index for the append pass.
            val = 0;
        }
        // append the buckets and link their nodes to the bucket's cell
        while (val < unsorted.length) {
            NodeList2 list_of_priority = unsorted[val];
            // The list cell of each appended bucket is stored for every node in that bucket, so a
            // node's bucket can be reached directly.
            NodeCursor high = buckets.addLast(list_of_priority);
            NodeCursorHandle cursor_of_priority = list_of_priority.cursor();
            while (cursor_of_priority.isValid()) {
                bucketEntry.put(cursor_of_priority.current(), high);
                cursor_of_priority.advance();
                if (flag) break;
            }
            if (flag) return;
            val++;
        }
    }

    // releases the node maps
    public void dispose() {
        source.release(bucketEntry);
        source.release(elementNode);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean contains(NodeHandle node) {
        return bucketEntry.get(node) != null;
    }

    public int size() {
        return size;
    }

    private void link(NodeCursor high, NodeCursor low, NodeHandle n) {
        bucketEntry.put(n, high);
        elementNode.put(n, low);
    }

    /**
     * Handles three cases. An empty list gets a single bucket at the priority. A priority below
     * the first level or above the last adds buckets one level at a time toward it. Otherwise a
     * scan from the front finds the bucket with a matching level. Example: with levels 4 to 6 and
     * priority 2, buckets 3 and then 2 are added at the front, and the node joins bucket 2.
     */
    public void insert(NodeHandle n, int priority) {
        boolean flag = Flags.enabled;
        size++;
        if (buckets.isEmpty()) {
            LevelBucket b = new LevelBucket(priority);
            link(buckets.addFirst(b), b.appendNode(n), n);
            return;
        }
        LevelBucket b = (LevelBucket) buckets.peekFirst();
        if (b.getLevel() > priority) {
            // Adds empty buckets until the first one has the priority added
            while (b.getLevel() > priority) {
                b = new LevelBucket(b.getLevel() - 1);
                buckets.addFirst(b);
                if (flag) return;
            }
            link(buckets.firstCell(), b.appendNode(n), n);
            return;
        }
        b = (LevelBucket) buckets.peekLast();
        if (b.getLevel() < priority) {
            // Adds empty buckets until the last one has the priority added
            while (b.getLevel() < priority) {
                b = new LevelBucket(b.getLevel() + 1);
                buckets.addLast(b);
                if (flag) return;
            }
            link(buckets.lastCell(), b.appendNode(n), n);
            return;
        }
        // find the existing bucket for this priority
        NodeCursor high = buckets.firstCell();
        // The priority lies between the first and last levels and the levels are consecutive, so a
        // bucket with a matching level exists.
        while (high != null) {
            b = (LevelBucket) high.getValue();
            if (flag) return;
            if (b.getLevel() == priority) break;
            high = high.next();
            if (flag) break;
        }
        link(high, b.appendNode(n), n);
    }

    /**
     * Discards empty leading buckets and then pops from the first non-empty one. Callers check
     * isEmpty first, because the loop only stops at a non-empty bucket.
     */
    public NodeHandle pollFirst() {
        boolean flag = Flags.enabled;
        while (true) {
            if (((NodeList2) buckets.peekFirst()).isEmpty()) {
                // Delete empty buckets while searching
                buckets.pollFirst();
                if (flag) break;
                continue;
            }
            size--;
            break;
        }
        NodeHandle first = ((NodeList2) buckets.peekFirst()).popNode();
        // Clearing both map entries makes contains false for the returned node.
        bucketEntry.put(first, null);
        elementNode.put(first, null);
        return first;
    }

    /**
     * Same as pollFirst but working from the highest level down.
     */
    public NodeHandle pollLast() {
        boolean flag = Flags.enabled;
        while (true) {
            if (((NodeList2) buckets.peekLast()).isEmpty()) {
                // Delete empty buckets while searching
                buckets.pollLast();
                if (flag) break;
                continue;
            }
            size--;
            break;
        }
        NodeHandle last = ((NodeList2) buckets.peekLast()).popNode();
        bucketEntry.put(last, null);
        elementNode.put(last, null);
        return last;
    }

    public NodeHandle poll() {
        return pollFirst();
    }

    /**
     * Also removes empty leading buckets, so peek reshapes the list while leaving the queued nodes
     * unchanged.
     */
    public NodeHandle peek() {
        boolean flag = Flags.enabled;
        Object first;
        while (true) {
            if (((NodeList2) buckets.peekFirst()).isEmpty()) {
                // Delete empty buckets while searching
                first = buckets.pollFirst();
                if (flag) break;
                continue;
            }
            first = buckets.peekFirst();
            break;
        }
        return ((NodeList2) first).firstNode();
    }

    public void clear() {
        // The node maps entries of every queued node are reset before the bucket cells are dropped.
        NodeCursor high = buckets.firstCell();
        while (high != null) {
            NodeCursorHandle cursor = ((NodeList2) high.getValue()).cursor();
            while (cursor.isValid()) {
                bucketEntry.put(cursor.current(), null);
                elementNode.put(cursor.current(), null);
                cursor.advance();
            }
            high = high.next();
        }
        buckets.clear();
        size = 0;
    }

    /**
     * Unlinks the node with the cursor stored when it was added; its bucket stays in the list even
     * when emptied.
     */
    public void remove(NodeHandle n) {
        NodeCursor element = (NodeCursor) elementNode.get(n);
        NodeCursor high = (NodeCursor) bucketEntry.get(n);
        elementNode.put(n, null);
        bucketEntry.put(n, null);
        ((NodeList2) high.getValue()).removeNode(element);
        size--;
    }

    /**
     * Moves the node to the next bucket, appending a new bucket at level+1 when the node is in the
     * last one. Because levels are consecutive, the next cell is exactly one level higher. The old
     * bucket is left in place even if it becomes empty.
     */
    public void incrementPriority(NodeHandle n) {
        NodeCursor low = (NodeCursor) elementNode.get(n);
        NodeCursor high = (NodeCursor) bucketEntry.get(n);
        LevelBucket old_z;
        NodeList2 new_z;
        old_z = (LevelBucket) high.getValue();
        NodeCursor new_high = high.next();
        NodeCursor new_high2;
        if (new_high != null) {
            new_z = (NodeList2) new_high.getValue();
            bucketEntry.put(n, new_high);
        } else {
            new_z = new LevelBucket(old_z.getLevel() + 1);
            new_high2 = buckets.addLast(new_z);
            bucketEntry.put(n, new_high2);
        }
        old_z.removeNode(low);
        elementNode.put(n, new_z.addNode(n));
    }

    /**
     * Mirror of incrementPriority toward lower levels: it prepends a bucket at level-1 when the
     * node sits in the first one.
     */
    public void decrementPriority(NodeHandle n) {
        boolean flag = Flags.enabled;
        NodeCursor low = (NodeCursor) elementNode.get(n);
        NodeCursor high = (NodeCursor) bucketEntry.get(n);
        LevelBucket old_z;
        NodeList2 new_z;
        old_z = (LevelBucket) high.getValue();
        NodeCursor new_high = high.previous();
        NodeCursor new_high2;
        if (new_high != null) {
            new_z = (NodeList2) new_high.getValue();
            bucketEntry.put(n, new_high);
        } else {
            new_z = new LevelBucket(old_z.getLevel() - 1);
            new_high2 = buckets.addFirst(new_z);
            bucketEntry.put(n, new_high2);
        }
        old_z.removeNode(low);
        elementNode.put(n, new_z.addNode(n));
        if (GraphHandle.flag) {
            Flags.enabled = !flag;
        }
    }

    /**
     * Steps the node down one level per decrementPriority call toward new_z. A new_z at or above
     * the current level leaves the node where it is.
     */
    public void decrease(NodeHandle n, int new_z) {
        boolean flag = Flags.enabled;
        NodeCursor low = (NodeCursor) elementNode.get(n);
        int from_z = ((LevelBucket) ((NodeCursor) bucketEntry.get(n))
                .getValue()).getLevel();
        for (; new_z < from_z; from_z--) {
            decrementPriority(n);
            if (flag) break;
        }
    }

    /**
     * Steps the node up one level per incrementPriority call toward new_z. A new_z at or below the
     * current level does nothing.
     */
    public void increase(NodeHandle n, int new_z) {
        boolean flag = Flags.enabled;
        NodeCursor low = (NodeCursor) elementNode.get(n);
        int from_z = ((LevelBucket) ((NodeCursor) bucketEntry.get(n))
                .getValue()).getLevel();
        for (; new_z > from_z; from_z++) {
            incrementPriority(n);
            if (flag) break;
        }
    }

    /**
     * The node must be queued; otherwise bucketEntry holds null and the call throws.
     */
    public int getPriority(NodeHandle n) {
        return ((LevelBucket) ((NodeCursor) bucketEntry.get(n)).getValue())
                .getLevel();
    }
}

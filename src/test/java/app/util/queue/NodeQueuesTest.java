/*
 * Feeds the same four node priorities to four queue kinds, IntPriorityQueue, IntBucketQueue,
 * IndexedObjectQueue and DoublePriorityQueue, and checks that each one polls the nodes lowest
 * value first.
 */
package app.util.queue;

import app.reflect.BooleanPropertyMap;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NodeQueuesTest {
    @Test
    void queuesPollGraphNodesByPriority() {
        GraphHandle g = new GraphHandle();
        NodeHandle[] n = {g.createNode(), g.createNode(), g.createNode(), g.createNode()};
        // n[1] and n[3] tie at 1; every queue is expected to return n[1] first, giving n[1], n[3],
        // n[2], n[0].
        int[] prio = {3, 1, 2, 1};
        BooleanPropertyMap values = g.createNodeMap();
        for (int i = 0; i < n.length; i++) {
            values.setInt(n[i], prio[i]);
        }
        NodeHandle[] expected = {n[1], n[3], n[2], n[0]};

        IntPriorityQueue heap = new IntPriorityQueue(g, values);
        // Lowering n[0] to 0 puts it ahead of everything, so the heap polls it at once and the
        // shared loop skips it for the heap.
        heap.decrease(n[0], 0);
        assertSame(n[0], heap.poll());
        // The bucket queue covers values 1 to 3 and is drained after the others.
        IntBucketQueue buckets = new IntBucketQueue(g, values, 1, 3);
        IndexedObjectQueue indexed = new IndexedObjectQueue(g, (x, y) -> Integer.compare((Integer) x, (Integer) y));
        BooleanPropertyMap slots = g.createNodeMap();
        DoublePriorityQueue doubles = new DoublePriorityQueue(1, slots, slots);
        for (int i = 0; i < n.length; i++) {
            indexed.insert(n[i], prio[i]);
            // Adding i/10 breaks the tie: n[1] gets 1.1 and n[3] gets 1.3, while n[0] starts at
            // 3.0.
            doubles.add(n[i], prio[i] + i / 10.0);
        }
        doubles.decreaseKey(n[0], 0.5);
        assertSame(n[0], doubles.poll());
        assertFalse(doubles.contains(n[0]));
        // n[0] has already come out of the heap and the double queue, so here only the indexed
        // queue yields it.
        for (NodeHandle e : expected) {
            if (e != n[0]) {
                assertSame(e, heap.poll());
            }
            assertSame(e, indexed.poll());
            if (e != n[0]) {
                assertSame(e, doubles.poll());
            }
        }
        assertSame(n[1], buckets.poll());
        assertTrue(buckets.contains(n[3]));
        // After one poll, three nodes remain.
        assertEquals(3, buckets.size());
        assertSame(n[3], buckets.poll());
        assertSame(n[2], buckets.poll());
        assertSame(n[0], buckets.poll());
        assertTrue(heap.isEmpty() && indexed.isEmpty() && doubles.isEmpty() && buckets.isEmpty());
        heap.dispose();
        buckets.dispose();
    }
}

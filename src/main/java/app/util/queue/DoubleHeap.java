/*
 * Keeps WeightedNodes in an array-backed binary min-heap in which slot i has children at 2i+1 and
 * 2i+2, so peek returns the lightest node in constant time. Every move goes through place, which
 * also writes the node's index field, so a caller can hand a node back to remove or to a key
 * method without a search. Insert sifts up, and removal fills the hole with the last node and then
 * sifts it whichever way it needs.
 */
package app.util.queue;

/**
 * Binary min-heap of WeightedNodes by weight; each node's index is its slot.
 */
class DoubleHeap {
    private WeightedNode[] nodes;
    private int count;

    DoubleHeap(final int size) {
        // At least one slot, so the doubling in insert never grows a zero-length array.
        nodes = new WeightedNode[Math.max(1, size)];
    }

    WeightedNode insert(final double w, final Object v) {
        if (count == nodes.length) {
            nodes = java.util.Arrays.copyOf(nodes, count * 2);
        }
        final WeightedNode n = new WeightedNode(w, v, count);
        nodes[count++] = n;
        up(n.index);
        return n;
    }

    WeightedNode peek() {
        return count == 0 ? null : nodes[0];
    }

    void remove(final WeightedNode n) {
        final int i = n.index;
        // The last node fills the removed slot; when the removed node was itself last, it is
        // written onto its own slot and then cleared below.
        place(nodes[--count], i);
        nodes[count] = null;
        if (i < count) {
            up(i);
            // Only one of the two sifts moves the filler: up when it is lighter than its new
            // parent, otherwise down.
            down(nodes[i].index);
        }
    }

    void decreaseKey(final WeightedNode n, final double w) {
        n.weight = w;
        up(n.index);
    }

    void increaseKey(final WeightedNode n, final double w) {
        n.weight = w;
        down(n.index);
    }

    void changeKey(final WeightedNode n, final double w) {
        if (w < n.weight) {
            decreaseKey(n, w);
        } else {
            increaseKey(n, w);
        }
    }

    boolean isEmpty() {
        return count == 0;
    }

    int size() {
        return count;
    }

    void clear() {
        java.util.Arrays.fill(nodes, null);
        count = 0;
    }

    private void up(int i) {
        while (i > 0 && nodes[i].weight < nodes[(i - 1) / 2].weight) {
            swap(i, (i - 1) / 2);
            i = (i - 1) / 2;
        }
    }

    private void down(int i) {
        for (int c = 2 * i + 1; c < count; i = c, c = 2 * i + 1) {
            if (c + 1 < count && nodes[c + 1].weight < nodes[c].weight) {
                c++;
            }
            if (nodes[i].weight <= nodes[c].weight) {
                return;
            }
            swap(i, c);
        }
    }

    private void swap(final int i, final int j) {
        final WeightedNode n = nodes[i];
        place(nodes[j], i);
        place(n, j);
    }

    private void place(final WeightedNode n, final int i) {
        nodes[i] = n;
        n.index = i;
    }
}

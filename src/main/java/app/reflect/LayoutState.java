/*
 * Walks the edges at one node through chains the edges themselves link: each edge carries
 * nextA/prevA and nextB/prevB, and the node holds the head and tail of both chains. inB records
 * which chain the cursor is on, so next and prev know which links to follow.
 */
package app.reflect;

/**
 * Live cursor over the edges at one node: mode 0 walks the A (out) list and then the B (in) list,
 * mode 1 only A, mode 2 only B. layout is the current edge.
 */
class LayoutState
        implements EdgeCursor {
    final NodeHandle node;
    final int mode;
    Edge2 layout;
    boolean inB;

    LayoutState(final NodeHandle node) {
        this(node, 0, null);
    }

    LayoutState(final NodeHandle node, final int mode, final Edge2 start) {
        this.node = node;
        this.mode = mode;
        if (start == null) {
            toFirst();
        } else {
            layout = start;
            // A given start edge is taken to lie on the A chain unless mode is 2.
            inB = mode == 2;
        }
    }

    public boolean ok() {
        return layout != null;
    }

    public Edge2 edge() {
        return layout;
    }

    public void next() {
        if (inB) {
            layout = layout.nextB;
        } else {
            layout = layout.nextA;
            // Mode 0 crosses from the end of A to the head of B; prev mirrors this, crossing back
            // from the start of B to tailA.
            if (layout == null && mode == 0) {
                inB = true;
                layout = node.headB;
            }
        }
    }

    public void prev() {
        if (!inB) {
            layout = layout.prevA;
        } else {
            layout = layout.prevB;
            if (layout == null && mode == 0) {
                inB = false;
                layout = node.tailA;
            }
        }
    }

    public void toFirst() {
        inB = mode == 2 || mode == 0 && node.headA == null;
        layout = inB ? node.headB : node.headA;
    }

    public void toLast() {
        inB = mode == 2 || mode == 0 && node.tailB != null;
        layout = inB ? node.tailB : node.tailA;
    }

    public int size() {
        return mode == 1 ? node.countA : mode == 2 ? node.countB : node.size();
    }
}

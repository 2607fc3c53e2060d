package app.layout;

/**
 * A chain of LinkNodes ordered by position.
 */
class LinkedChain {
    private LinkNode first;

    /** Links a new node for the payload in before the first node of a larger position. */
    LinkNode insert(double pos, Object payload) {
        LinkNode node = new LinkNode(this, pos, payload);
        LinkNode prev = null;
        LinkNode next = first;
        while (next != null && LinkNode.getPosition(next) <= pos) {
            prev = next;
            next = LinkNode.getNext(next);
        }
        LinkNode.setPrevious(node, prev);
        LinkNode.setNext(node, next);
        if (prev == null) {
            first = node;
        } else {
            LinkNode.setNext(prev, node);
        }
        if (next != null) {
            LinkNode.setPrevious(next, node);
        }
        return node;
    }
}

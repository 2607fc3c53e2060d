package app.routing.search;

/**
 * One path of the enumeration: a position in the path heaps (node, and index -1 for the node's
 * own edge or a position in its list), the path's extra cost over the shortest, and the label it
 * grew from.
 */
class Label implements Cloneable {
    double cost;
    /**
     * -1 stands for the node's own edge; any other value is a position in its list.
     */
    int index;
    SearchNode node;
    Label parent;

    /**
     * Shallow copy: the clone shares node and parent with this label.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}

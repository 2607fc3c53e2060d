package app.routing.search;

import app.reflect.Edge2;

import java.util.ArrayList;

/**
 * Node of the path heaps: the cheapest sidetrack edge out of one vertex, the vertex's other
 * sidetracks as a binary heap in list (children of i at 2i+1 and 2i+2), and the left and right
 * children in the heap of the sidetracks along the tree path.
 */
class SearchNode {
    Edge2 edge;
    ArrayList list;
    int size;
    SearchNode left;
    SearchNode right;

    SearchNode(Edge2 edge, ArrayList list) {
        this.edge = edge;
        this.list = list;
        this.size = list.size();
    }

    /**
     * Shares edge and list with the original, so only left and right can differ afterwards; size
     * is reread from list.
     */
    SearchNode copy() {
        SearchNode c = new SearchNode(edge, list);
        c.left = left;
        c.right = right;
        return c;
    }
}

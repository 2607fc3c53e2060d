/*
 * Orders LayoutNodes ascending by their order field, mapping the int difference to -1, 0 or 1.
 */
package app.graph.curved;

import java.util.Comparator;

class NodeIndexComparator implements Comparator
{

    NodeIndexComparator(CurvedLayout this$0)
    {
        super();
        owner = this$0;
    }

    public int compare(Object o1, Object o2)
    {
        LayoutNode n1 = (LayoutNode)o1;
        LayoutNode n2 = (LayoutNode)o2;
        int dy = n1.order - n2.order;
        return dy >= 0 ? dy <= 0 ? 0 : 1 : -1;
    }

    private final CurvedLayout owner;
}

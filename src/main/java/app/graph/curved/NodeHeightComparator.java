/*
 * Orders LayoutNodes by height, largest first. A positive difference gives -1, a negative one
 * gives 1, and equal heights give 0.
 */
package app.graph.curved;

import java.util.Comparator;

class NodeHeightComparator implements Comparator
{
    NodeHeightComparator(CurvedLayout this$0)
    {
        super();
        owner = this$0;
    }

    public int compare(Object o1, Object o2)
    {
        LayoutNode n1 = (LayoutNode)o1;
        LayoutNode n2 = (LayoutNode)o2;
        double dy = n1.height - n2.height;
        // descending by height
        return dy <= 0.0 ? dy >= 0.0 ? 0 : 1 : -1;
    }

    private final CurvedLayout owner;
}

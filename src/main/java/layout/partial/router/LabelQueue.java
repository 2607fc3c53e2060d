package layout.partial.router;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

/**
 * A record of a group node fitted around its members, with its box before the fit.
 */
class LabelQueue
{
    final NodeHandle node;
    final double x;
    final double y;
    final double width;
    final double height;

    /**
     * The box is taken now, so build the record before fitting the group; later moves don't alter
     * it.
     */
    LabelQueue(NodeHandle node, GraphModelBase graph)
    {
        this.node = node;
        this.x = graph.getNodeX(node);
        this.y = graph.getNodeY(node);
        this.width = graph.getNodeWidth(node);
        this.height = graph.getNodeHeight(node);
    }
}

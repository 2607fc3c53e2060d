package layout.grouping;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * Group bounds: the union of the children's boxes grown by the group's insets.
 */
public class DefaultBoundsProvider extends NodeGroupBounds implements BoundsProvider {
    /**
     * Both setters change the one label-size switch, so the last call of either decides for both
     * kinds of label.
     */
    public void setConsiderNodeLabels(boolean consider) {
        setUseLabelSize(consider);
    }

    public void setConsiderEdgeLabels(boolean consider) {
        setUseLabelSize(consider);
    }

    /**
     * Takes the union of the children first, then the insets around it.
     */
    public Rectangle2D computeBounds(GraphModelBase graph, NodeHandle node, NodeList2 children) {
        return applyInsets(graph, node, children, unionBounds(graph, children));
    }
}

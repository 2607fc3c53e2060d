package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeList2;

/**
 * Places the nodes of a layering: each row of nodes on its own layer, the rows top to bottom.
 */
public interface Layerer {
    void layout(GraphModelBase graph, NodeList2[] rows, DataMap portConstraints);

    void setLayoutOrder(BooleanPropertyMap reversedEdges);

    void setMinimumDistance(double minimumDistance);

    void setMinimumLayerDistance(double minimumLayerDistance);

    void setMinimumNodeDistance(double minimumNodeDistance);

    void setMinimumEdgeDistance(double minimumEdgeDistance);
}

package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.reflect.PointList;

/**
 * A label model for edge labels: places a label from a model parameter on the edge path and its
 * end nodes, finds the parameter of a given place, and offers candidate places.
 */
public interface LabelModel {
    Object createDefaultParameters();

    /**
     * This is the inverse of createLabelPlacement: it gives the parameter that puts the label at
     * the given place on this route.
     */
    Object computeParameters(Label placement, EdgePath route, NodeSize sourceBox, NodeSize targetBox);

    Label createLabelPlacement(Dimension2 labelSize, EdgePath route, NodeSize sourceBox, NodeSize targetBox,
                               Object parameters);

    PointList createLabelCandidates(LineFeature labelFeature, EdgePath path, NodeSize sourceBox, NodeSize targetBox);
}

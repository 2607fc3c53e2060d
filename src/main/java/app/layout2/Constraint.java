package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeList2;

/**
 * Distance constraints between the nodes of the layers of a layering, applied to a graph. The
 * node maps under PRIMARY_KEY and SECONDARY_KEY give the extra distance a node keeps on its left
 * and on its right.
 */
public interface Constraint {
    Object PRIMARY_KEY = "app.layout2.Constraint.PRIMARY_KEY";
    Object SECONDARY_KEY = "app.layout2.Constraint.SECONDARY_KEY";

    void apply(GraphModelBase model, NodeList2[] layers, DataMap layout);

    void addConstraint(BooleanPropertyMap constraintMap);

    void setMinimumDistance(double minimumDistance);

    void setMaximumDistance(double maximumDistance);

    void setPadding(double padding);

    void setSpacing(double spacing);
}

package app.layout2;

import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.util.ValueMap;

/**
 * A node's extra distance on one side: the value of the map it overrides (0 without one) plus how
 * far the node's labels reach beyond its box on that side.
 */
class PropertyOverride extends ValueMap {
    private final DistanceConstraint owner;
    private final DataMap original;
    private final boolean valueSide;

    PropertyOverride(DistanceConstraint owner, DataMap original, boolean valueSide) {
        this.owner = owner;
        this.original = original;
        this.valueSide = valueSide;
    }

    public double getDouble(Object key) {
        // With no map the node keeps only its label reach; map value 5 and labels reaching 3 give
        // 8. Recomputed on every read.
        return (original == null ? 0.0 : original.getDouble(key)) + owner.computeDistance((NodeHandle) key, valueSide);
    }
}

package app.mirira;

import app.reflect.DataMap;
import app.reflect.Edge2;

/**
 * A port constraint for one edge end, registered per edge under PortConstraintKeys.SOURCE_KEY or
 * TARGET_KEY: the node side the end must lie on (1 north, 2 south, 4 east, 8 west, 0 any) and
 * whether the end keeps its current place exactly (strong).
 */
public class PortInfo {
    private final int side;
    private final boolean strong;

    private PortInfo(int side, boolean strong) {
        this.side = side;
        this.strong = strong;
    }

    public static PortInfo create(byte side) {
        // Without a given strength the constraint is weak.
        return new PortInfo(side, false);
    }

    public static PortInfo create(byte side, boolean strong) {
        return new PortInfo(side, strong);
    }

    public int getSide() {
        return side;
    }

    public boolean isStrong() {
        return strong;
    }

    public boolean isAnySide() {
        // Zero means any side, and then every side test below is false.
        return side == 0;
    }

    public boolean isAtNorth() {
        // Sides are bit flags, so a combined value such as 5 tests true for both north and east.
        return (side & 1) != 0;
    }

    public boolean isAtSouth() {
        return (side & 2) != 0;
    }

    public boolean isAtEast() {
        return (side & 4) != 0;
    }

    public boolean isAtWest() {
        return (side & 8) != 0;
    }

    /** The constraint of the edge's source end in the graph, null where none is set. */
    public static PortInfo ofSource(GraphModelBase graph, Edge2 edge) {
        // Null when the graph has no such map or the map has no entry for the edge.
        DataMap map = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
        return map == null ? null : (PortInfo) map.get(edge);
    }

    public static PortInfo ofTarget(GraphModelBase graph, Edge2 edge) {
        DataMap map = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
        return map == null ? null : (PortInfo) map.get(edge);
    }
}

/*
 * Holds a fixed set of named arrow kinds as singleton constants and looks them up by name. Each
 * constant registers itself in a shared name map as it is built, so forName can return that
 * instance for its name; the map keeps declaration order.
 */
package app.editor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The kind of arrow at an edge end, known by its name.
 */
public final class ArrowType {
    /**
     * This map must be declared above the constants. Static fields initialize in textual order, so
     * each constructor call below finds the map already created rather than null.
     */
    private static final Map<String, ArrowType> byName = new LinkedHashMap<>();

    /**
     * Each constant registers under its own name. The constructor is private, so these 25 are the
     * only instances, and == comparison between them is exact.
     */
    public static final ArrowType STANDARD = new ArrowType("standard");
    public static final ArrowType DELTA = new ArrowType("delta");
    public static final ArrowType DIAMOND = new ArrowType("diamond");
    public static final ArrowType SHORT = new ArrowType("short");
    public static final ArrowType WHITE_DELTA = new ArrowType("white_delta");
    public static final ArrowType WHITE_DELTA_BAR = new ArrowType("white_delta_bar");
    public static final ArrowType WHITE_DIAMOND = new ArrowType("white_diamond");
    public static final ArrowType NONE = new ArrowType("none");
    public static final ArrowType PLAIN = new ArrowType("plain");
    public static final ArrowType CONCAVE = new ArrowType("concave");
    public static final ArrowType CONVEX = new ArrowType("convex");
    public static final ArrowType CIRCLE = new ArrowType("circle");
    public static final ArrowType TRANSPARENT_CIRCLE = new ArrowType("transparent_circle");
    public static final ArrowType WHITE_CIRCLE = new ArrowType("white_circle");
    public static final ArrowType DASH = new ArrowType("dash");
    public static final ArrowType SKEWED_DASH = new ArrowType("skewed_dash");
    public static final ArrowType CROSS = new ArrowType("cross");
    public static final ArrowType T_SHAPE = new ArrowType("t_shape");
    public static final ArrowType CROWS_FOOT_ONE_OPTIONAL = new ArrowType("crows_foot_one_optional");
    public static final ArrowType CROWS_FOOT_MANY_OPTIONAL = new ArrowType("crows_foot_many_optional");
    public static final ArrowType CROWS_FOOT_ONE_MANDATORY = new ArrowType("crows_foot_one_mandatory");
    public static final ArrowType CROWS_FOOT_MANY_MANDATORY = new ArrowType("crows_foot_many_mandatory");
    public static final ArrowType CROWS_FOOT_ONE = new ArrowType("crows_foot_one");
    public static final ArrowType CROWS_FOOT_MANY = new ArrowType("crows_foot_many");
    public static final ArrowType CROWS_FOOT_OPTIONAL = new ArrowType("crows_foot_optional");

    private final String name;

    private ArrowType(String name) {
        this.name = name;
        // If a second instance used an existing name, it would replace the first in the map, and
        // forName would return the later one.
        byName.put(name, this);
    }

    /** The arrow type of the given name, or null when there is none. */
    public static ArrowType forName(String name) {
        return byName.get(name);
    }

    public String getName() {
        return name;
    }

    /**
     * String concatenation and printing show the bare name, so DELTA appears as delta.
     */
    public String toString() {
        return name;
    }
}

package app.mirira;

import app.geom.Point2;

/**
 * IntersectionCalculator provides the points where the path of an edge connects
 * with a node.
 */
public interface IntersectionCalculator {
    /**
     * The key under which a calculator for the source side is registered.
     */
    Object SOURCE_INTERSECTION_CALCULATOR_DPKEY = createSourceKey();
    /**
     * The key under which a calculator for the target side is registered.
     **/
    Object TARGET_INTERSECTION_CALCULATOR_DPKEY = createTargetKey();

    /**
     * Key values are fixed strings; any lookup has to use an equal string to find the registered
     * calculator.
     */
    static Object createSourceKey() {
        return "y.layout.IntersectionCalculator.SOURCE_INTERSECTION_CALCULATOR_DPKEY";
    }
    static Object createTargetKey() {
        return "y.layout.IntersectionCalculator.TARGET_INTERSECTION_CALCULATOR_DPKEY";
    }

    /**
     * Returns the intersection point for the given node and coordinates.
     */
    Point2 intersect(NodeSize node, double toX, double toY,
                     double extraX, double extraY);
}

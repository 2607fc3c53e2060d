package app.editor;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Can be implemented by clients to provide a hit test for a styled item.
 */
public interface HitTester {
    /**
     * Tests whether the given path intersects the item's representation.
     * @param styleItem the item to be tested
     * @param repr the style descriptor of the item
     * @param path the path to test
     * @param pathBounds the bounds of the path to test
     * @param b an additional flag for the test
     * @return <code>true</code> if the given path intersects the item
     */
    boolean hitTest(EdgeRealizerHandle styleItem, StyleDescriptor repr,
                    GeneralPath path, Rectangle2D pathBounds,
                    boolean b);
}

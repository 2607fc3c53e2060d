package app.editor;

import app.geom.Dimension2;

/**
 * Gives the smallest and largest size of a generic node realizer.
 */
public interface GenericSizeConstraintProviderDelegate {
    /**
     * Implementations are handed the realizer whose sizes they give.
     */
    Dimension2 getMinimumSize(GenericNodeRealizerDelegate realizer);

    Dimension2 getMaximumSize(GenericNodeRealizerDelegate realizer);
}

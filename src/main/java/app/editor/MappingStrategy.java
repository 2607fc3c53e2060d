package app.editor;

import app.geom.Point2;

/**
 * Maps points of items from one place to another through a transform it makes.
 */
interface MappingStrategy {
    /**
     * The transform returned goes back into transformPoint to map item points.
     */
    MappingTransform createTransform(Point2 source, Point2 target);

    MappingTransform createOffsetTransform(NodeRealizerImplHandle source, Point2 target);

    Point2 transformPoint(MappedItem item, MappingTransform transform);
}

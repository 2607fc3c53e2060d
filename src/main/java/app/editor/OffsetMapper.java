/*
 * Moves items by one fixed displacement. createOffsetTransform stores the difference between a
 * target point and a realizer's center, and transformPoint adds it to each item's realizer center,
 * so the reference node lands on the target and other items keep their relative placement.
 */
package app.editor;

/**
 * Abstraction to map source coordinates into target coordinates, using an
 * offset transform.
 */
final class OffsetMapper implements MappingStrategy {
    /**
     * Constructor of <code>OffsetMapper</code>.
     */
    private OffsetMapper() {
    }


    public MappingTransform createTransform(final app.geom.Point2 source, final app.geom.Point2 target) {
        return new OffsetTransform(this, source, target);
    }


    public MappingTransform createOffsetTransform(final NodeRealizerImplHandle source, final app.geom.Point2 target) {
        // Example: a center at (40, 60) and a target at (100, 50) give the offset (60, -10).
        final app.geom.Point2 transform = new app.geom.Point2(
                target.getX() - source.getCenterX(), target.getY() - source.getCenterY());
        return new OffsetTransform(this, transform, transform);
    }


    public app.geom.Point2 transformPoint(final MappedItem point, final MappingTransform transform) {
        // Only transforms created by this class pass the cast.
        final OffsetTransform offset = (OffsetTransform)transform;
        final NodeRealizerImplHandle r_1 = point.getRealizer();
        return new app.geom.Point2(r_1.getCenterX() + offset.dx,
                r_1.getCenterY() + offset.dy);
    }

    /**
     * The access argument is ignored.
     */
    OffsetMapper(MappingAccess access) {
        this();
    }
}

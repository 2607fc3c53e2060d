package app.editor;

import app.geom.Point2;

/**
 * A shift by an offset, kept with the point it was taken at.
 */
final class OffsetTransform implements MappingTransform {
    final Point2 origin;
    final double dx;
    final double dy;

    /**
     * The owner is not kept; only the origin and the offset's two components are.
     */
    OffsetTransform(final OffsetMapper owner, final Point2 origin, final Point2 offset) {
        this.origin = origin;
        this.dx = offset.getX();
        this.dy = offset.getY();
    }
}

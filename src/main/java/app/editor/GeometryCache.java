package app.editor;

import java.awt.geom.Rectangle2D;

/**
 * Scratch shapes for painting, one set per thread.
 */
final class GeometryCache {
    /**
     * Each thread gets its own instance, so threads painting at once never share the scratch
     * rectangle.
     */
    private static final ThreadLocal CACHE = ThreadLocal.withInitial(GeometryCache::new);
    /**
     * Reused across calls, so values put here must not be relied on after other painting code has
     * run on the same thread.
     */
    final Rectangle2D.Double rectangle = new Rectangle2D.Double();

    static GeometryCache getInstance() {
        return (GeometryCache) CACHE.get();
    }
}

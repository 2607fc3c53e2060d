/*
 * Builds Vec2 instances for callers outside the package, because Vec2's constructor is
 * package-private.
 */
package app.util;

/**
 * Creates vectors.
 */
public final class Vec2Factory {
    private Vec2Factory() {
    }

    public static Vec2 create() {
        return new Vec2(0, 0);
    }

    public static Vec2 create(final double x, final double y) {
        return new Vec2(x, y);
    }
}

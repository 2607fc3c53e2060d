/*
 * Holds three geometries, a source key, a target key and the owning edge in final fields set once,
 * which code in this package reads through static accessors. As a ScopedHolder it reports the
 * source geometry's bounds as its own.
 */
package app.mirira;

import app.geom.Geometry;
import app.geom.Listener;
import app.geom.ScopedHolder;
import app.reflect.Edge2;

class PlacementContext implements ScopedHolder {
    private final Geometry sourceBox;
    private final Geometry targetBox;
    private final Geometry centerBox;
    private final Object sourceKey;
    private final Object targetKey;
    private final Edge2 owner;

    PlacementContext(Geometry source, Geometry target, Geometry center, Object sourceKey, Object targetKey,
                     Edge2 owner) {
        this.sourceBox = source;
        this.targetBox = target;
        this.centerBox = center;
        this.sourceKey = sourceKey;
        this.targetKey = targetKey;
        this.owner = owner;
    }

    /**
     * Bounds come from the source geometry only; the target and center geometries do not
     * contribute.
     */
    public Listener getBounds() {
        return sourceBox.getBounds();
    }

    /**
     * The accessors are static and take the context as an argument; each one returns its field
     * exactly as stored.
     */
    static Geometry getSourceBox(PlacementContext context) {
        return context.sourceBox;
    }

    static Geometry getTargetBox(PlacementContext context) {
        return context.targetBox;
    }

    static Geometry getCenterBox(PlacementContext context) {
        return context.centerBox;
    }

    static Edge2 getOwner(PlacementContext context) {
        return context.owner;
    }

    static Object getSourceKey(PlacementContext context) {
        return context.sourceKey;
    }

    static Object getTargetKey(PlacementContext context) {
        return context.targetKey;
    }
}

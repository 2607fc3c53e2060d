package app.editor;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The hooks attached to the realizers animations move, while they move them.
 */
final class AnimationSupport {
    /**
     * Keys compared by identity, so equal but distinct realizers keep separate hooks.
     */
    private static final Map HOOKS = new IdentityHashMap();

    private AnimationSupport() {
    }

    /**
     * A second attach replaces the realizer's hook.
     */
    static synchronized void attachHook(final Object realizer, final AnimationHook hook) {
        HOOKS.put(realizer, hook);
    }

    /**
     * Removes only if this very hook is still attached, so a later attach isn't undone.
     */
    static synchronized void detachHook(final Object realizer, final AnimationHook hook) {
        if (HOOKS.get(realizer) == hook) {
            HOOKS.remove(realizer);
        }
    }

    static synchronized AnimationHook hookOf(final Object realizer) {
        return (AnimationHook) HOOKS.get(realizer);
    }

    /**
     * The plain easing: the fraction of time is the fraction of the way.
     */
    static final java.util.function.DoubleUnaryOperator DEFAULT = f -> f;
}

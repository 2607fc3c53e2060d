package app.editor;

import diagram.anim.Value2D;

/**
 * Base of animators that resize a node from its size at the start by a scale along x and y.
 */
abstract class NodeScaleAnimator extends AbstractAnimator {
    final NodeRealizerImplHandle node;
    final Value2D scale;
    private final AnimationHook hook;
    double startWidth;
    double startHeight;

    NodeScaleAnimator(final NodeRealizerImplHandle node, final Value2D scale, final Startable startable,
            final long duration, final AnimationHook hook) {
        super(startable, duration);
        this.node = node;
        this.scale = scale;
        this.hook = hook;
    }

    public void initialize() {
        // The size is taken when the animation starts, not when it is built, so a resize in
        // between becomes the base for scaling.
        startWidth = node.getWidth();
        startHeight = node.getHeight();
        // The hook may be null. Then nothing is registered here, and dispose unregisters nothing.
        if (hook != null) {
            hook.register(node);
        }
        super.initialize();
    }

    public void dispose() {
        if (hook != null) {
            hook.unregister(node);
        }
        super.dispose();
    }
}

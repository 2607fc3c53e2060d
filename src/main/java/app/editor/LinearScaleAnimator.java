package app.editor;

import diagram.anim.Value2D;

/**
 * A scaling animator that is interpolated linearly.
 */
final class LinearScaleAnimator extends NodeScaleAnimator {

    /**
     * Creates a newly configured scaling animator.
     * 
     * @param n          the node to be animated.
     * @param t          the target scaling factor for the animation.
     * @param actv       the startable passed to the superclass.
     * @param duration   the duration passed to the superclass.
     * @param hk         an optional hook passed to the superclass.
     */
    public LinearScaleAnimator(NodeRealizerImplHandle n, Value2D t, Startable actv,
            long duration, AnimationHook hk) {

        super(n, t, actv, duration, hk);
    }

    /**
     * Resizes the node at the given frame fraction.
     * 
     * @param fraction   specifies the fraction of the frame. The range is [0, 1], where
     *                   0 indicates the first frame and 1 indicates the last frame.
     */
    public void calcFrame(double fraction) {
        // The size moves from the start size to the start size times the scale; with a scale x of
        // 2 at a fraction of 0.5, the width is 1.5 times the start width.
        final double s = 1.0 - fraction;
        node.setSize(
            s * startWidth + fraction * (scale.getX() * startWidth),
            s * startHeight + fraction * (scale.getY() * startHeight));
    }

}

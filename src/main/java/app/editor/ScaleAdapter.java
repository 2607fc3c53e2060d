package app.editor;

import diagram.anim.Value2D;

/**
 * Delegates to a wrapped scale value.
 */
class ScaleAdapter implements Value2D {
    private final Value2D scale;

    /**
     * Stored but not read by the code here.
     */
    private final ViewTransitionAnimator owner;

    /**
     * Creates a new wrapper around the specified source <code>scale</code>.
     * 
     * @param scale
     *            the source scale that is wrapped by the newly created instance.
     */
    ScaleAdapter(ViewTransitionAnimator owner, Value2D scale) {
        this.owner = owner;
        this.scale = scale;
    }

    public double getX() {
        // Dividing by 1.0 returns the wrapped value unchanged.
        return scale.getX() / 1.0;
    }

    public double getY() {
        return scale.getY() / 1.0;
    }
}

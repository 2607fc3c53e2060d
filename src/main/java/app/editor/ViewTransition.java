package app.editor;

import diagram.anim.Transition;
import diagram.anim.Value2D;

/**
 * Where a view transition goes: the view's zoom (first interpolator) and centre (first value), the
 * overlay's opacity (second interpolator) and its scale at the end (second value).
 */
final class ViewTransition implements Transition {
    private final Interpolator zoom;
    private final Interpolator opacity;
    private final Value2D center;
    private final Value2D scale;

    /**
     * The argument order matches the accessors: first and second interpolator, then first and
     * second value.
     */
    ViewTransition(final Interpolator zoom, final Interpolator opacity, final Value2D center, final Value2D scale) {
        this.zoom = zoom;
        this.opacity = opacity;
        this.center = center;
        this.scale = scale;
    }

    static Interpolator firstInterpolator(final ViewTransition t) {
        return t.zoom;
    }

    static Interpolator secondInterpolator(final ViewTransition t) {
        return t.opacity;
    }

    static Value2D firstValue(final ViewTransition t) {
        return t.center;
    }

    static Value2D secondValue(final ViewTransition t) {
        return t.scale;
    }
}

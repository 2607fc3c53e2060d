package app.editor;

import java.awt.geom.Point2D;

import diagram.anim.Transition;
import diagram.anim.Value2D;

/**
 * Moves a view from where it is to a transition's goal: the zoom follows the first interpolator and
 * the centre glides to the first value; an overlay a subclass sets is shown while it runs, its
 * opacity following the second interpolator and its scale growing from 1 to the second value.
 */
class ViewTransitionAnimator extends AbstractAnimator {
    final OverlayHost overlayHost;
    final GraphView graph;
    final AnimationHook hook;
    final Graph2DViewHandle view;
    final Transition transition;
    private final Interpolator zoom;
    private final Interpolator opacity;
    private final Value2D center;
    private final Value2D scale;
    GraphOverlay overlay;
    private Point2D startCenter;

    ViewTransitionAnimator(final OverlayHost overlayHost, final GraphView graph, final Interpolator zoom,
            final Interpolator opacity, final Value2D center, final Value2D scale, final Transition transition,
            final Startable startable, final long duration, final AnimationHook hook, final Graph2DViewHandle view) {
        super(startable, duration);
        this.overlayHost = overlayHost;
        this.graph = graph;
        this.zoom = zoom;
        this.opacity = opacity;
        this.center = center;
        // The scale is read through an adapter bound to this animator.
        this.scale = new ScaleAdapter(this, scale);
        this.transition = transition;
        this.hook = hook;
        this.view = view;
    }

    void setOverlay(final GraphOverlay overlay) {
        this.overlay = overlay;
    }

    public void initialize() {
        // Taken at the start rather than at construction, so the glide begins where the view is
        // when the animation starts.
        startCenter = view.getCenter();
        super.initialize();
    }

    public void calcFrame(final double fraction) {
        zoom.setFraction(fraction);
        opacity.setFraction(fraction);
        view.setZoom(zoom.getValue());
        // Straight-line glide: at fraction 0.5 from (0, 0) to (100, 40) the centre is (50, 20).
        view.setCenter(startCenter.getX() + fraction * (center.getX() - startCenter.getX()),
                startCenter.getY() + fraction * (center.getY() - startCenter.getY()));
        if (overlay != null) {
            overlay.setOpacity(opacity.getValue());
            // The scale grows linearly from 1: with a goal of 3, fraction 0.5 gives 2.
            overlay.setScale(1 + fraction * (scale.getX() - 1), 1 + fraction * (scale.getY() - 1));
        }
    }

    public void dispose() {
        // Without an overlay there is nothing to take down.
        if (overlay != null) {
            overlayHost.removeOverlay(overlay);
            if (hook != null) {
                hook.unregister(overlay);
            }
        }
        super.dispose();
    }
}

/*
 * View transition animator that creates a GraphOverlay for its graph when it starts. It stores the
 * overlay, adds it to the overlay host, and only then calls the superclass start. The shorter
 * constructor takes the interpolators and values out of a ViewTransition and passes them on to the
 * full one.
 */
package app.editor;

import diagram.anim.Transition;
import diagram.anim.Value2D;

/**
 * Animator that installs a {@link GraphOverlay} for its graph when it starts.
 */
class NodeFadeAnimator extends ViewTransitionAnimator {

    NodeFadeAnimator(OverlayHost r, GraphView gv, ViewTransition item, Startable actv,
            long duration, AnimationHook hk, Graph2DViewHandle view) {
        this(r, gv, ViewTransition.firstInterpolator(item), ViewTransition.secondInterpolator(item),
                ViewTransition.firstValue(item), ViewTransition.secondValue(item), item, actv, duration, hk, view);
    }

    NodeFadeAnimator(OverlayHost r, GraphView gv, Interpolator eNode, Interpolator nNode, Value2D eRect,
            Value2D bbox, Transition item, Startable actv, long duration, AnimationHook hk,
            Graph2DViewHandle view) {
        super(r, gv, eNode, nNode, eRect, bbox, item, actv, duration, hk, view);
    }

    public void initialize() {
        overlay = new GraphOverlay(graph);
        setOverlay(overlay);
        overlayHost.addOverlay(overlay);
        // The hook is optional; when it is present, it receives the overlay.
        if (hook != null) {
            hook.register(overlay);
        }
        super.initialize();
    }

}

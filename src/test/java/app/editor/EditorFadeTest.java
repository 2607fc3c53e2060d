package app.editor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A node fade: the view zooms and glides to the transition's goal while an overlay of the graph
 * is shown, fading by the second interpolator and growing to the scale; at the end it is gone.
 */
class EditorFadeTest {
    @Test
    void fadeEndsAtTheGoalWithTheOverlayRemoved() {
        final GraphView shown = new GraphView();
        shown.createNode(0, 0, 20, 20, "a");
        final Graph2DViewHandle view = new Graph2DViewHandle(shown);
        final GraphView faded = new GraphView();
        faded.createNode(100, 40, 20, 20, "b");
        final List seen = new ArrayList();
        final AnimationHook hook = new AnimationHook() {
            public void register(final Object e) {
                seen.add(e);
            }

            public void unregister(final Object e) {
                seen.add(e);
            }
        };
        // Zoom goes from 1 to 2 and opacity from 0 to 1, ending at centre (110,50) and scale 2.
        final ViewTransition goal = new ViewTransition(new Interpolator(1, 2), new Interpolator(0, 1),
                EditorAnimationTest.value(110, 50), EditorAnimationTest.value(2, 2));
        final NodeFadeAnimator fade = new NodeFadeAnimator(view, faded, goal, null, 300, hook, view);
        // The overlay is added to the paintables at start and taken off at end.
        final int before = view.paintables().size();
        fade.start();
        assertEquals(before + 1, view.paintables().size());
        fade.update(0.5);
        assertEquals(1.5, view.getZoom(), 1e-9);
        assertEquals(0.5, fade.overlay.getOpacity(), 1e-9);
        // The faded node is 20 wide; half way to scale 2 it is 1.5 times that, so 30, within 1.
        assertEquals(30, fade.overlay.getBounds().width, 1);
        fade.update(1.0);
        fade.end();
        assertEquals(2.0, view.getZoom(), 1e-9);
        assertEquals(110.0, view.getCenter().getX(), 1e-9);
        assertEquals(50.0, view.getCenter().getY(), 1e-9);
        assertEquals(1.0, fade.overlay.getOpacity(), 1e-9);
        assertEquals(before, view.paintables().size());
        // The hook sees the overlay twice: once registered and once unregistered.
        assertEquals(List.of(fade.overlay, fade.overlay), seen);
    }

    /**
     * The overlay factory's adapters run with an animation: another renderer is on the view while
     * it runs and the one before after; a realizer keeps its toggle while it runs, cleared after.
     */
    @Test
    void overlayFactoryAdaptersLastAsLongAsTheAnimation() {
        final GraphView graph = new GraphView();
        final NodeRealizerImplHandle node = graph.getRealizer(graph.createNode(0, 0, 20, 20, "a"));
        final Graph2DViewHandle view = new Graph2DViewHandle(graph);
        final Renderer renderer = new Renderer() {
            public Graph2DViewHandle getModel() {
                return view;
            }

            public void paintPrimary(final java.awt.Graphics2D g, final GraphView gv) {
            }

            public void paintSecondary(final java.awt.Graphics2D g, final GraphView gv) {
            }
        };
        final OverlayFactory factory = new OverlayFactory();
        // With a renderer given as the first argument no adapter is made. With null there, the
        // adapter puts the renderer on the view for the animation and leaves null after it.
        assertNull(factory.createAdapter(renderer, renderer));
        final ViewTransition goal = new ViewTransition(new Interpolator(1, 1), new Interpolator(1, 1),
                EditorAnimationTest.value(0, 0), EditorAnimationTest.value(1, 1));
        final NodeFadeAnimator fade = new NodeFadeAnimator(view, new GraphView(), goal,
                factory.createAdapter(null, renderer), 100, null, view);
        fade.start();
        assertSame(renderer, view.getRenderer());
        fade.end();
        assertNull(view.getRenderer());
        // The toggle is set before the adapter is made. The adapter keeps it true while started
        // and clears it on stop.
        node.setToggled(true);
        final Startable keep = factory.createAdapter(node);
        keep.start();
        assertTrue(node.getModel());
        keep.stop();
        assertFalse(node.getModel());
    }
}

/*
 * Drives animators through start, updates with a fraction from 0 to 1, and end. Each test then
 * checks what was animated: a node's centre and size, an edge's colour, a label's anchor and
 * angle, and an edge path grown along its bends. A hook passed to an animator must see register at
 * start and unregister at end. The edge morph hides the real edge while an overlay graph holds the
 * growing copy.
 */
package app.editor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import app.geom.Label;
import diagram.anim.Value2D;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Animators run from start to end: a node moved and scaled, an edge recoloured, a label turned the
 * short way round; the startable and the hook see the start and the end.
 */
class EditorAnimationTest {
    /**
     * Builds a fixed Value2D target; EditorFadeTest uses it too.
     */
    static Value2D value(final double x, final double y) {
        return new Value2D() {
            public double getX() {
                return x;
            }

            public double getY() {
                return y;
            }
        };
    }

    /**
     * Plays an animator half way and then to the end, in the order start, update, end.
     */
    private static void run(final AbstractAnimator a) {
        a.start();
        a.update(0.5);
        a.update(1.0);
        a.end();
    }

    @Test
    void moveScaleAndColourEndWhereTheyAimed() {
        final NodeRealizerImplHandle node = new NodeRealizerImplHandle();
        node.setSize(20, 10);
        node.setCenter(0, 0);
        final List seen = new ArrayList();
        final AnimationHook hook = new AnimationHook() {
            public void register(final Object e) {
                seen.add("register");
            }

            public void unregister(final Object e) {
                seen.add("unregister");
            }
        };
        // The centre moves from (0,0) to (100,50), so at fraction 0.25 the x centre is 0 + 0.25 ·
        // 100 = 25.
        final NodeMoveAnimator move = new NodeMoveAnimator(node, value(100, 50), null, 300, hook);
        move.start();
        move.update(0.25);
        assertEquals(25.0, node.getCenterX());
        move.update(1.0);
        move.end();
        assertEquals(100.0, node.getCenterX());
        assertEquals(50.0, node.getCenterY());
        assertEquals(List.of("register", "unregister"), seen);

        // Scale factors 2 and 3 turn the 20 x 10 node into 40 x 30.
        run(new LinearScaleAnimator(node, value(2, 3), null, 300, null));
        assertEquals(40.0, node.getWidth());
        assertEquals(30.0, node.getHeight());

        final EdgeRealizerHandle edge = new EdgeRealizerHandle();
        // From black, half way to red gives a red component of 128 (255 · 0.5 rounded up).
        // restoreColor after end brings back the black it started with.
        final ColorAnimator colour = new ColorAnimator(edge, Color.red, null, 300, null);
        colour.start();
        colour.update(0.5);
        assertEquals(new Color(128, 0, 0), edge.getLineColor());
        colour.end();
        assertEquals(Color.red, edge.getLineColor());
        colour.restoreColor();
        assertEquals(Color.black, edge.getLineColor());
    }

    @Test
    void labelTurnsTheShortWayAndEndsInTheEndState() {
        final Label start = new Label(0, 0, 30, 10);
        final Label end = new Label(100, 40, 30, 10);
        // 300° lies 60° from 0° going the short way, so half way is -30° rather than 150°. The
        // anchor x is half of 100.
        end.setAngle(Math.toRadians(300));
        final ArcInterpolator arc = new ArcInterpolator(start, end);
        arc.interpolate(0.5, 0.5);
        assertEquals(Math.toRadians(-30), arc.arcResult.getAngle(), 1e-9);
        assertEquals(50.0, arc.arcResult.getAnchorX(), 1e-9);
        // With the weights (0, 1) the result lands on the end label's anchor, and with (1, 0) on
        // the start label's anchor.
        arc.interpolate(0.0, 1.0);
        assertEquals(end.getAnchorX(), arc.arcResult.getAnchorX());
        assertEquals(end.getAnchorY(), arc.arcResult.getAnchorY());
        arc.interpolate(1.0, 0.0);
        assertEquals(start.getAnchorY(), arc.arcResult.getAnchorY());
    }

    @Test
    void labelEndsAtTheEndAngleAndGoesBackToTheStartAngle() {
        final Label start = new Label(0, 0, 30, 10);
        final Label end = new Label(100, 40, 30, 10);
        end.setAngle(1.0);
        final ArcInterpolator arc = new ArcInterpolator(start, end);
        // A half-way step comes first, so the end angle of exactly 1 rad and the start angle of 0
        // show that nothing from the middle step carries over.
        arc.interpolate(0.5, 0.5);
        arc.interpolate(0.0, 1.0);
        assertEquals(1.0, arc.arcResult.getAngle(), 1e-9);
        arc.interpolate(0.5, 0.5);
        arc.interpolate(1.0, 0.0);
        assertEquals(0.0, arc.arcResult.getAngle(), 1e-9);
    }

    @Test
    void edgePathMorphsAlongTheEdgeAndEndsOnItsTarget() {
        // a's centre (70,55), b's (190,55); bends (70,150) and (190,150): a path 95 + 120 + 95 long
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b"});
        final GraphView graph = view.getGraph();
        final EdgeRealizerHandle edge = graph.getRealizer(graph.edges().edge());
        edge.appendBend(70, 150);
        edge.appendBend(190, 150);
        final List registered = new ArrayList();
        // Source, target and path are the same edge. The morph grows a copy of it in an overlay
        // graph that it hands to the hook.
        final PolylineEdgeAnimator morph = new PolylineEdgeAnimator(edge, edge, edge, false, null, 500,
                new AnimationHook() {
                    public void register(final Object element) {
                        registered.add(element);
                    }

                    public void unregister(final Object element) {
                        registered.remove(element);
                    }
                });
        morph.start();
        // The real edge stays hidden while its copy grows.
        assertFalse(edge.isVisible());
        final GraphView overlay = (GraphView) registered.get(0);
        final EdgeRealizerHandle grown = overlay.getRealizer(overlay.edges().edge());
        NodeRealizerImplHandle moving = null;
        // The loop stops on the overlay's last node, the one that travels along the path.
        for (app.reflect.NodeCursorHandle c = overlay.nodes(); c.ok(); c.next()) {
            moving = overlay.getRealizer(c.node());
        }
        // half way (155) the first bend is passed: the grown edge holds it, the moving end is on
        // the middle segment
        morph.update(0.5);
        assertEquals(1, grown.bendCount());
        // 155 along the path is 95 to the first bend plus 60 on the 120-long middle segment from x
        // 70, giving x 130, y 150.
        assertEquals(130, moving.getCenterX(), 1e-9);
        assertEquals(150, moving.getCenterY(), 1e-9);
        morph.update(1.0);
        assertEquals(2, grown.bendCount());
        assertEquals(190, grown.getBend(1).getX(), 1e-9);
        assertEquals(190, moving.getCenterX(), 1e-9);
        assertEquals(55, moving.getCenterY(), 1e-9);
        // After end the overlay is unregistered, the edge is shown again and the grown copy is
        // left with no bends.
        morph.end();
        assertTrue(edge.isVisible());
        assertTrue(registered.isEmpty());
        assertEquals(0, grown.bendCount());
    }
}

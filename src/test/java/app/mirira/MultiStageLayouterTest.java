/*
 * Tests the stage pipeline of a layouter through RandomLayout. It covers node placement inside set
 * bounds, repeatable results for one seed and the refusal of zero-size nodes. It also checks the
 * order in which pre-stages, the edge stage, the label stage and post-stages run, how orientation
 * turns the result and how a stage added twice is handled. Finally it checks that layoutToResult
 * and a ChainLayouter give the same placement as a direct run. Each Recording stage logs its name
 * and then calls the inherited doLayout, which passes control on.
 */
package app.mirira;

import app.geom.Point2;
import app.layout.random.RandomLayout;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MultiStageLayouterTest {
    /**
     * This is a three-node cycle in which only a gets a 40 by 20 box.
     */
    static LayoutDataGraph triangle() {
        LayoutDataGraph g = new LayoutDataGraph();
        NodeHandle a = g.createNode(), b = g.createNode(), c = g.createNode();
        g.createEdge(a, b);
        g.createEdge(b, c);
        g.createEdge(c, a);
        g.setNodeSizeXY(a, 40, 20);
        return g;
    }

    /**
     * The bounds span 100..300 in x and 50..150 in y, and a fixed seed makes the placement
     * repeatable.
     */
    static RandomLayout random(long seed) {
        RandomLayout layout = new RandomLayout();
        layout.setSeed(seed);
        layout.setBounds(new Rectangle(100, 50, 200, 100));
        return layout;
    }

    @Test
    void randomLayoutKeepsNodesInsideItsBoundsAndStraightensEdges() {
        LayoutDataGraph g = triangle();
        Edge2 ab = g.firstEdge();
        // This bend must be gone after layout: the path shrinks to its two end points, with the
        // source point at the source node's centre.
        g.getEdgePath(ab).addBend(1000, 1000);
        random(7).doLayout(g);
        for (NodeHandle n : g.nodeArray()) {
            assertTrue(g.getNodeX(n) >= 100 && g.getNodeX(n) + g.getNodeWidth(n) <= 300, "x of " + n);
            assertTrue(g.getNodeY(n) >= 50 && g.getNodeY(n) + g.getNodeHeight(n) <= 150, "y of " + n);
        }
        assertEquals(2, g.getEdgePathPoints(ab).size());
        assertEquals(g.getNodeCenter(ab.source()), g.getEdgeSourcePoint(ab));
        // A fresh triangle laid out with the same seed must put its first node on the same centre.
        LayoutDataGraph again = triangle();
        random(7).doLayout(again);
        assertEquals(g.getNodeCenter(g.firstNode()), again.getNodeCenter(again.firstNode()));
    }

    @Test
    void aNodeOfZeroSizeIsRefused() {
        LayoutDataGraph g = triangle();
        // A zero width alone makes canLayout refuse, and doLayout throws with a message naming the
        // zero or negative size.
        g.setNodeSizeXY(g.firstNode(), 0, 10);
        RandomLayout layout = random(1);
        assertFalse(layout.canLayout(g));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> layout.doLayout(g));
        assertTrue(e.getMessage().contains("zero or negative"));
    }

    static class Recording extends AbstractLayoutStage {
        final String name;
        final List<String> log;

        Recording(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        public void doLayout(GraphModelBase graph) {
            log.add(name);
            super.doLayout(graph);
        }
    }

    @Test
    void stagesRunInOrderAroundTheCoreAndOrientationTurnsTheResult() {
        List<String> log = new ArrayList<>();
        RandomLayout layout = random(3);
        layout.addPreStage(new Recording("pre1", log));
        layout.addPreStage(new Recording("pre2", log));
        layout.addPostStage(new Recording("post1", log));
        layout.addPostStage(new Recording("post2", log));
        layout.setEdgeStage(new Recording("edge", log));
        layout.setLabelStage(new Recording("label", log));
        LayoutDataGraph plain = triangle();
        // plain gets 20 by 40, the swap of the triangle's 40 by 20, so the turned run can be
        // compared point by point with this one.
        plain.setNodeSizeXY(plain.firstNode(), 20, 40);
        layout.doLayout(plain);
        // Pre-stages run in reverse order of addition, post-stages in the order added, and the
        // edge and label stages run between them.
        assertEquals(List.of("pre2", "pre1", "edge", "label", "post1", "post2"), log);

        LayoutDataGraph turned = triangle();
        RandomLayout quarter = random(3);
        quarter.setOrientation((byte) 1);
        quarter.doLayout(turned);
        NodeHandle a = turned.firstNode();
        Point2 c = plain.getNodeCenter(plain.firstNode());
        // Orientation 1 maps a centre (x, y) of the plain run to (-y, x); for example, (150, 80)
        // becomes (-80, 150).
        assertEquals(-c.getY(), turned.getNodeCenterX(a), 1e-9);
        assertEquals(c.getX(), turned.getNodeCenterY(a), 1e-9);
        // The node keeps its own 40 width in the turned graph.
        assertEquals(40, turned.getNodeWidth(a));
        assertThrows(IllegalArgumentException.class, () -> quarter.setOrientation((byte) 4));
    }

    @Test
    void aStageAddedTwiceIsLinkedOnce() {
        List<String> log = new ArrayList<>();
        RandomLayout layout = random(3);
        Recording pre = new Recording("pre", log), post = new Recording("post", log);
        layout.addPreStage(pre);
        // Adding the same stage a second time adds no second link, so each stage logs once.
        layout.addPreStage(pre);
        layout.addPostStage(post);
        layout.addPostStage(post);
        layout.doLayout(triangle());
        assertEquals(List.of("pre", "post"), log);
    }

    @Test
    void aLayoutRunThroughTheRunnerOrAChainGivesTheSameResult() {
        LayoutDataGraph direct = triangle(), viaRunner = triangle();
        random(9).doLayout(direct);
        // layoutToResult lays out the given graph in place and returns that same object.
        assertSame(viaRunner, random(9).layoutToResult(viaRunner));
        assertEquals(direct.getNodeCenter(direct.firstNode()), viaRunner.getNodeCenter(viaRunner.firstNode()));

        List<String> log = new ArrayList<>();
        // The chain logs its stages in the order given: the two from the constructor first, then
        // the one added.
        ChainLayouter chain = new ChainLayouter(new Recording("first", log), new Recording("second", log));
        chain.add(new Recording("third", log));
        chain.setCoreLayouter(random(9));
        LayoutDataGraph viaChain = triangle();
        chain.doLayout(viaChain);
        assertEquals(List.of("first", "second", "third"), log);
        // With the same seed behind it, the chain's core gives the same placement as a direct run.
        assertEquals(direct.getNodeCenter(direct.firstNode()), viaChain.getNodeCenter(viaChain.firstNode()));
    }
}

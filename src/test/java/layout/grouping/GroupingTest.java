/*
 * Tests the grouping stages on a small graph that each test builds from scratch. Every node gets a
 * string id and a parent id, and group nodes get a true flag. register() attaches these three maps
 * under the grouping keys before a stage runs. Most checks are geometric: members lie at least 15
 * inside their group's box, and outside nodes stay off it. Others check that the stage hands the
 * graph back with the nodes, edges and maps the test built. A seeded random layout makes the
 * positions repeat from run to run.
 */
package layout.grouping;

import app.geom.Listener;
import app.geom.Point2;
import app.layout.random.RandomLayout;
import app.mirira.GraphModelBase;
import app.mirira.LayoutDataGraph;
import app.mirira.Layouter;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import layout.organic.EllipticalGroupBounds;
import layout.organic.OrganicLayouter;
import layout.organic.ShapePointProvider;
import layout.partial.router.Switches;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GroupingTest {
    /**
     * JUnit Jupiter creates a new instance for each test method, so every test starts with an
     * empty graph and empty maps.
     */
    LayoutDataGraph graph = new LayoutDataGraph();
    NodeMap ids = MapFactory.createMapper();
    NodeMap parents = MapFactory.createMapper();
    NodeMap groups = MapFactory.createMapper();

    /**
     * Creates a node and records its id and parent id; a null parent, as for c or d, means the
     * node has no enclosing group.
     */
    NodeHandle node(String id, String parent) {
        NodeHandle n = graph.createNode();
        ids.set(n, id);
        parents.set(n, parent);
        return n;
    }

    /**
     * A group node has no parent and its group flag is set; a nested group gets its parent id set
     * afterwards, as the packing test does for I.
     */
    NodeHandle group(String id) {
        NodeHandle n = node(id, null);
        groups.setBool(n, true);
        return n;
    }

    void register() {
        graph.addDataMap(GroupingKeys.nodeIdKey, ids);
        graph.addDataMap(GroupingKeys.parentNodeIdKey, parents);
        graph.addDataMap(GroupingKeys.groupKey, groups);
    }

    /**
     * Requires all four margins between member and group to be at least the inset, with 1e-9 slack
     * for rounding; for example, a group at x 0 of width 100 and a member at x 15 of width 70 pass
     * with inset 15 on both sides.
     */
    void assertInside(NodeHandle group, NodeHandle member, double inset) {
        assertTrue(graph.getNodeX(member) - graph.getNodeX(group) >= inset - 1e-9);
        assertTrue(graph.getNodeY(member) - graph.getNodeY(group) >= inset - 1e-9);
        assertTrue(graph.getNodeX(group) + graph.getNodeWidth(group) - graph.getNodeX(member) - graph.getNodeWidth(member) >= inset - 1e-9);
        assertTrue(graph.getNodeY(group) + graph.getNodeHeight(group) - graph.getNodeY(member) - graph.getNodeHeight(member) >= inset - 1e-9);
    }

    /**
     * Seed 5 fixes the random positions, so every run sees the same layout.
     */
    static RandomLayout random() {
        RandomLayout r = new RandomLayout();
        r.setSeed(5);
        return r;
    }

    @Test
    void theMultiStageLayouterWrapsEachGroupAroundItsMembers() {
        NodeHandle g = group("G");
        NodeHandle a = node("a", "G"), b = node("b", "G"), c = node("c", null);
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        register();
        random().doLayout(graph);
        assertInside(g, a, 15);
        assertInside(g, b, 15);
        // G's left edge lies 15 left of its leftmost member, so the group box is the members' box
        // grown by 15.
        assertEquals(graph.getNodeX(a) < graph.getNodeX(b) ? graph.getNodeX(a) - 15 : graph.getNodeX(b) - 15,
                graph.getNodeX(g), 1e-9);
        // c stays outside G, and no edge is added or lost.
        assertEquals(2, graph.edgeCount());
    }

    @Test
    void packingLaysOutInnerGroupsFirstAndMovesThemIntoTheirGroupNode() {
        NodeHandle outer = group("O");
        NodeHandle inner = group("I");
        // The nesting has to be set after creation, because group() always gives a null parent.
        parents.set(inner, "O");
        NodeHandle a = node("a", "I"), b = node("b", "I"), c = node("c", "O"), d = node("d", null);
        graph.createEdge(a, b);
        // A self-loop on the top-level d, which must survive packing.
        graph.createEdge(d, d);
        register();
        new PackingLayouter(random()).doLayout(graph);
        assertInside(inner, a, 15);
        assertInside(inner, b, 15);
        assertInside(outer, inner, 15);
        assertInside(outer, c, 15);
        // Two groups plus four nodes and two edges: the stage removes everything it adds.
        assertEquals(2, graph.edgeCount());
        assertEquals(6, graph.nodeCount());
    }

    @Test
    void groupingLayouterShowsTheCoreAnEdgeToEachParentAndTakesThemAway() {
        NodeHandle g = group("G");
        node("a", "G");
        node("b", "G");
        register();
        int[] seen = new int[1];
        GroupingLayouter stage = new GroupingLayouter();
        // The stub core records only how many edges it sees.
        stage.setCoreLayouter(new Layouter() {
            public boolean canLayout(GraphModelBase graph) {
                return true;
            }

            public void doLayout(GraphModelBase graph) {
                seen[0] = graph.edgeCount();
            }
        });
        stage.doLayout(graph);
        // G has two members and no edges, yet the core saw two edges, one from each member to its
        // parent.
        assertEquals(2, seen[0]);
        assertEquals(0, graph.edgeCount());
        // Once the stage is done, those edges are gone and G has no edges at all.
        assertEquals(0, g.degree());
    }

    @Test
    void edgeRouterSplitsAnEdgeCrossingGroupBordersAtEachGroupAndJoinsThePiecesBack() {
        NodeHandle ga = group("A"), gb = group("B");
        NodeHandle a = node("a", "A"), b = node("b", "B");
        // a and b lie in different groups, so their edge crosses both group borders.
        app.reflect.Edge2 ab = graph.createEdge(a, b);
        register();
        NodeMap portIds = MapFactory.createMapper();
        // A source port id and a spacing of 7 are keyed by the edge, to see where they end up
        // after the split.
        portIds.set(ab, "p");
        graph.addDataMap(app.mirira.PortConstraintKeys.SOURCE_PORT_ID_DPKEY, portIds);
        NodeMap spacing = MapFactory.createMapper();
        spacing.set(ab, 7.0);
        graph.addDataMap(app.mirira.PortConstraintKeys.SPACING_KEY, spacing);
        EdgeRouter router = new EdgeRouter(graph, new GroupHierarchy(graph));
        // After routing, the edge runs from a to A, then A to B, then B to b; the original edge
        // object is kept as the first piece.
        assertTrue(router.routePendingEdges());
        assertEquals(3, graph.edgeCount());
        assertSame(ga, ab.target());
        app.reflect.Edge2 middle = ga.outEdges().edge();
        assertSame(gb, middle.target());
        // The spacing stays on the original edge; the added middle piece has none.
        assertEquals(7.0, graph.getDataMap(app.mirira.PortConstraintKeys.SPACING_KEY).get(ab));
        assertNull(graph.getDataMap(app.mirira.PortConstraintKeys.SPACING_KEY).get(middle));
        // A bend at 50,60 on the middle piece must come back on the rejoined edge.
        graph.getEdgePath(middle).addBend(50, 60);
        // After both calls the graph holds one edge from a to b that carries the middle's bend,
        // with the same map objects registered as before.
        router.applyRoutes();
        router.restoreHooks();
        assertEquals(1, graph.edgeCount());
        assertSame(a, ab.source());
        assertSame(b, ab.target());
        assertEquals(new app.geom.Point2(50, 60), graph.getEdgePath(ab).getBend(0));
        assertSame(spacing, graph.getDataMap(app.mirira.PortConstraintKeys.SPACING_KEY));
        assertSame(portIds, graph.getDataMap(app.mirira.PortConstraintKeys.SOURCE_PORT_ID_DPKEY));
    }

    @Test
    void ellipticalGroupBoundsEncloseTheMembersCornersOrTheirShapePoints() {
        NodeHandle g = group("G");
        NodeHandle a = node("a", "G"), b = node("b", "G");
        graph.createEdge(a, b);
        register();
        RandomLayout layout = random();
        layout.doLayout(graph);
        // Width of the rectangular group box, to compare with the elliptical one.
        double boxWidth = graph.getNodeWidth(g);
        ((DelegatingLayouter) layout.getMirroringStage()).setBoundsProvider(new EllipticalGroupBounds());
        layout.doLayout(graph);
        assertInside(g, a, 15);
        assertInside(g, b, 15);
        assertTrue(graph.getNodeWidth(g) > boxWidth, "the ellipse around the corners is wider than their box");
        // a shape point far right of a widens the group to reach it
        double far = graph.getNodeX(a) + 500;
        NodeMap shapes = MapFactory.createMapper();
        shapes.set(a, (ShapePointProvider) (gr, n) ->
                java.util.List.of(new app.geom.Point2(far, graph.getNodeCenterY(a))));
        graph.addDataMap(EllipticalGroupBounds.shapePointProviderKey, shapes);
        // Only the group node is fitted here, without re-running the random layout, so a keeps its
        // place and far still lies 500 to its right.
        new GroupNodeLayouter() {{ setBoundsProvider(new EllipticalGroupBounds()); }}.doLayout(graph);
        // The right edge must reach the shape point plus the 15 inset.
        assertTrue(graph.getNodeX(g) + graph.getNodeWidth(g) >= far + 15);
    }

    @Test
    void ellipticalGroupBoundsStayFiniteWhenACornerLiesOnTheCentreLine() {
        NodeHandle g = group("G");
        NodeHandle b = node("b", "G"), a = node("a", "G");
        // the members' box runs from x 0 to 61, so the ellipse's centre line x = 31 holds b's corners
        graph.setNodeSizeXY(a, 30, 30);
        graph.setNodeSizeXY(b, 30, 30);
        graph.setNodeLocationXY(a, 0, 0);
        graph.setNodeLocationXY(b, 31, 40);
        register();
        // Nothing moves the members; only G is fitted, so the bounds are tested for exactly this
        // placement.
        new GroupNodeLayouter() {{ setBoundsProvider(new EllipticalGroupBounds()); }}.doLayout(graph);
        // A NaN in G's box would fail these checks, since every comparison with NaN is false.
        assertInside(g, a, 15);
        assertInside(g, b, 15);
    }

    @Test
    void aFixedGroupKeepsItsMembersArrangementAndItsEdgesEnds() {
        NodeHandle g = group("G");
        NodeHandle a = node("a", "G"), b = node("b", "G"), c = node("c", null);
        graph.setNodeLocationXY(a, 0, 0);
        // b lies 40 right of a and 10 below it, and the fixed group must keep that offset.
        graph.setNodeLocationXY(b, 40, 10);
        app.reflect.Edge2 bc = graph.createEdge(b, c);
        register();
        NodeMap fixed = MapFactory.createMapper();
        fixed.setBool(g, true);
        // Marks G as fixed, so its members move with it as a block.
        graph.addDataMap(GroupPlacer.fixedKey, fixed);
        NodeHandle[] seenSource = new NodeHandle[1];
        // The stub core checks that the members are hidden from it and moves only G, to 300,200.
        new GroupPlacer(new Layouter() {
            public boolean canLayout(GraphModelBase graph) {
                return true;
            }

            public void doLayout(GraphModelBase gr) {
                seenSource[0] = bc.source();
                assertFalse(gr.contains(a) || gr.contains(b), "the members are hidden");
                gr.setNodeLocationXY(g, 300, 200);
            }
        }).doLayout(graph);
        // While the core runs, the edge starts at G; afterwards it is reconnected from b to c.
        assertSame(g, seenSource[0], "the core sees the edge leave the group node");
        assertSame(b, bc.source());
        assertSame(c, bc.target());
        // a at x 300 and b at y 210 follow from G's move to 300,200 with the members' arrangement
        // kept.
        assertEquals(300, graph.getNodeX(a), 1e-9);
        assertEquals(210, graph.getNodeY(b), 1e-9);
        assertEquals(1, graph.edgeCount());
    }

    @Test
    void askingWhetherAGroupedGraphCanBeLaidOutLeavesItAsItWas() {
        NodeHandle g = group("G");
        NodeHandle a = node("a", "G");
        // G is placed far from its member, so any fitting of G to a would move it away from
        // 500,500.
        graph.setNodeLocationXY(g, 500, 500);
        graph.setNodeLocationXY(a, 0, 0);
        register();
        // canLayout must leave the graph unchanged: G's position, the node count and the group map
        // are all checked afterwards.
        assertTrue(new DelegatingLayouter(random()).canLayout(graph));
        assertEquals(new Point2(500, 500), new Point2(graph.getNodeX(g), graph.getNodeY(g)));
        assertEquals(2, graph.nodeCount());
        assertNotNull(graph.getDataMap(GroupingKeys.groupKey));
    }

    @Test
    void chainedLayouterLaysOutEachGroupsMembersInPlaceAndFitsTheGroup() {
        NodeHandle g = group("G");
        NodeHandle[] m = new NodeHandle[4];
        for (int i = 0; i < m.length; i++) {
            m[i] = node("m" + i, "G");
            graph.setNodeSizeXY(m[i], 30, 30);
            // All four members start on the same centre, so the layout has to separate them.
            graph.setNodeCenterXY(m[i], 100, 100);
            if (i > 0) {
                graph.createEdge(m[i - 1], m[i]);
            }
        }
        NodeHandle out = node("o", null);
        graph.setNodeCenterXY(out, -300, 0);
        graph.createEdge(m[3], out);
        register();
        new layout.organic.ChainedLayouter().doLayout(graph);
        // o lies outside the group and must stay exactly where it was placed.
        assertEquals(new app.geom.Point2(-300, 0), graph.getNodeCenter(out));
        for (int i = 0; i < m.length; i++) {
            assertInside(g, m[i], 15);
            for (int j = i + 1; j < m.length; j++) {
                assertFalse(app.geom.Listener.intersects(graph.getNodeBounds(m[i]), graph.getNodeBounds(m[j])), i + " and " + j);
            }
        }
        // The group stays centred on x 100, where its members started.
        assertEquals(100, graph.getNodeCenterX(g), 1e-6);
        assertEquals(4, graph.edgeCount());
    }

    /** Organic layout keeps the nodes that are not a group's members off its box, the members inside. */
    @Test
    void organicLayoutKeepsNonMembersOffAGroupsBox() {
        NodeHandle g = group("G"), h = group("H");
        NodeHandle a = node("a", "G"), b = node("b", "G"), c = node("c", null), d = node("d", "H"), e = node("e", "H");
        graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.createEdge(c, a);
        graph.createEdge(c, d);
        graph.createEdge(d, e);
        register();
        new OrganicLayouter().doLayout(graph);
        // The non-member c must stay off both group boxes, and the two groups must stay off each
        // other.
        for (NodeHandle group : new NodeHandle[] {g, h}) {
            assertFalse(Listener.intersects(graph.getNodeBounds(c), graph.getNodeBounds(group)));
        }
        assertFalse(Listener.intersects(graph.getNodeBounds(g), graph.getNodeBounds(h)));
        // Members stay at least 15 inside their groups: a inside G, e inside H.
        assertInside(g, a, 15);
        assertInside(h, e, 15);
    }

    /** The partial layouter routes an edge between a group's members orthogonally inside the group's box. */
    @Test
    void partialLayoutRoutesAnEdgeBetweenMembersInsideTheirGroup() {
        NodeHandle g = group("G");
        NodeHandle a = node("a", "G"), b = node("b", "G"), c = node("c", null), d = node("d", null);
        Edge2 ab = graph.createEdge(a, b);
        graph.createEdge(b, c);
        graph.createEdge(c, a);
        graph.createEdge(a, d);
        register();
        new Switches().doLayout(graph);
        Point2 prev = null;
        // Every point of ab's path, ends included, must lie inside G's box, and each step from the
        // previous point must keep either x or y fixed, which makes the path orthogonal.
        for (Object o : graph.getEdgePathPoints(ab).toArray()) {
            Point2 p = (Point2) o;
            assertTrue(graph.getNodeBounds(g).contains(p.x, p.y), p + " outside the group");
            assertTrue(prev == null || prev.x == p.x || prev.y == p.y, prev + " to " + p);
            prev = p;
        }
    }
}

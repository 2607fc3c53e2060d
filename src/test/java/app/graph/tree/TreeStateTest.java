/*
 * Each test builds its own GraphView and GraphTreeModel, sets parents with setParentNode, and then
 * works one helper. TreeStateManager installs its maps and later uninstalls them;
 * GroupStateListener listens for structure changes; EdgeRerouter runs after changeEdge;
 * ChildrenCursor and GraphEventHandler are the last pair. The walk helper collects the nodes a
 * ChildrenCursor yields from the model's root tree node.
 */
package app.graph.tree;

import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import app.editor.BoundsRect;
import app.editor.GraphView;
import app.editor.NodeRealizerImplHandle;
import app.geom.Dimension2;
import app.geom.Point2;
import app.geom.Position;
import app.graph.RealizerBase;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.ValueMap;
import layout.grouping.GroupingKeys;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The group hierarchy handed to layouts as data maps, group members kept inside their group,
 * a group node's realizer switched with its group state, an edge moved to other ends, and the mirror
 * tree of the hierarchy walked and kept in step.
 */
class TreeStateTest {
    @Test
    void treeStateInstalledForALayoutAndRestored() {
        final GraphView graph = new GraphView();
        // Member a at x 290 with width 40 reaches x 330, past the right edge of the 300-wide group
        // g.
        final NodeHandle g = graph.createNode(0, 0, 300, 200, "G"), a = graph.createNode(290, 150, 40, 20, "a"),
                b = graph.createNode(100, 100, 40, 20, "b");
        final GraphTreeModel model = GraphTreeModel.forView(graph);
        model.setParentNode(a, g);
        model.setParentNode(b, g);
        // The style's first two numbers, 10 by 5, come back as a's minimum bounds after install.
        graph.getRealizer(a).setStyle(new BoundsRect(10, 5, 500, 500));
        // A map already registered under groupKey, which uninstallAll must hand back as the same
        // object.
        final DataMap old = new ValueMap() {
        };
        graph.putDataMap(GroupingKeys.groupKey, old);

        final TreeStateManager manager = new TreeStateManager(graph);
        manager.installAll();
        // The parent map gives a member's group and null for a top-level node, while the node id
        // map gives each node itself.
        assertSame(g, graph.getDataMap(GroupingKeys.parentNodeIdKey).get(a));
        assertNull(graph.getDataMap(GroupingKeys.parentNodeIdKey).get(g));
        assertSame(b, graph.getDataMap(GroupingKeys.nodeIdKey).get(b));
        assertTrue(graph.getDataMap(GroupingKeys.groupKey).getBool(g));
        assertFalse(graph.getDataMap(GroupingKeys.groupKey).getBool(a));
        final Position insets = (Position) graph.getDataMap(GroupingKeys.groupNodeInsetsKey).get(a);
        assertEquals(25.0, insets.top);
        assertEquals(0.0, ((Position) graph.getDataMap(GroupingKeys.groupNodeInsetsKey).get(g)).top);
        assertEquals(new Dimension2(10, 5), graph.getDataMap(GroupingKeys.minimumBoundsKey).get(a));
        // the member reaching out of its group was aligned into it, at its insets
        assertEquals(new Rectangle2D.Double(250, 150, 40, 20), graph.getRealizer(a).getBounds());

        // frozen while installed: a member moves out of its group; thawed, it is put back in
        graph.getRealizer(b).setLocation(-50, -50);
        // Uninstalling hands back the earlier group map and drops the parent map that install
        // added. It also puts b, moved to (-50,-50) outside g, back inside g at (10,25).
        manager.uninstallAll();
        assertSame(old, graph.getDataMap(GroupingKeys.groupKey));
        assertNull(graph.getDataMap(GroupingKeys.parentNodeIdKey));
        assertEquals(new Rectangle2D.Double(10, 25, 40, 20), graph.getRealizer(b).getBounds());
    }

    @Test
    void groupRealizerFollowsTheGroupState() {
        final GraphView graph = new GraphView();
        final NodeHandle n = graph.createNode(), m = graph.createNode();
        // The proxy holds two realizers, open at 200 by 100 and closed at 30 by 30, and the group
        // state picks one of them.
        final RealizerBase proxy = new RealizerBase();
        final NodeRealizerImplHandle open = new NodeRealizerImplHandle(), closed = new NodeRealizerImplHandle();
        open.setSize(200, 100);
        closed.setSize(30, 30);
        proxy.addChild(open);
        proxy.addChild(closed);
        graph.attach(n, proxy);
        final GraphTreeModel model = GraphTreeModel.forView(graph);
        // Registered before any parent change so that it sees the change that makes n a group.
        model.addStructureListener(new GroupStateListener());

        // Giving n a child makes it a group, and the proxy switches to the open realizer.
        model.setParentNode(m, n);
        assertSame(open, proxy.getRealizer());
        model.setGroupNode(n, false);
        assertSame(closed, proxy.getRealizer());
        // The node's size now comes from the closed realizer, so its width is 30.
        assertEquals(30.0, graph.getRealizer(n).getWidth());
    }

    @Test
    void reroutedEdgeDropsItsOldRoute() {
        final GraphView graph = new GraphView();
        final NodeHandle a = graph.createNode(0, 0, 20, 20, "a"), b = graph.createNode(100, 0, 20, 20, "b"),
                c = graph.createNode(100, 100, 20, 20, "c");
        final Edge2 e = graph.createEdge(a, b);
        graph.getRealizer(e).appendBend(50, 50);
        // Port offsets on both ends, so that the rerouter's effect on each end can be told apart.
        graph.getRealizer(e).setSourcePoint(new Point2(5, 0));
        graph.getRealizer(e).setTargetPoint(new Point2(-5, 0));
        // The edge's ends are already a and c when the rerouter is told of the move.
        graph.changeEdge(e, a, c);
        new EdgeRerouter().onEdgeRerouted(e, true, a, b);
        assertEquals(0, graph.getRealizer(e).bendCount());
        // the moved end is at the new node's centre, the other keeps its point
        assertEquals(new Point2D.Double(110, 110), graph.getRealizer(e).getPath().getCurrentPoint());
        final PathIterator i = graph.getRealizer(e).getPath().getPathIterator(null);
        final double[] start = new double[6];
        i.currentSegment(start);
        // The start is a's centre x 10 plus the kept source offset 5, giving 15; c's centre is
        // (110,110) with no offset, so the target's -5 was dropped.
        assertEquals(15.0, start[0]);
    }

    /**
     * Collects the nodes in the order the cursor visits them.
     */
    private static java.util.List walk(final GraphTreeModel model) {
        final java.util.List nodes = new java.util.ArrayList();
        final ChildrenCursor c = new ChildrenCursor(model, model.rootTreeNode());
        // The cursor must advance once before hasNode and node can be read, and the loop ends once
        // hasNode turns false.
        for (c.advance(); c.hasNode; c.advance()) {
            nodes.add(c.node);
        }
        return nodes;
    }

    @Test
    void mirrorTreeWalkedDepthFirstAndKeptInStep() {
        final GraphView graph = new GraphView();
        final NodeHandle g = graph.createNode(), a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
        final GraphTreeModel model = GraphTreeModel.forView(graph);
        model.setParentNode(a, g);
        model.setParentNode(b, g);
        // Depth first: group g, then its members a and b, then the top-level c.
        assertEquals(java.util.Arrays.asList(g, a, b, c), walk(model));

        // The handler is added only now, and it appends the node d that is created after it.
        graph.addGraphListener(new GraphEventHandler(model));
        final NodeHandle d = graph.createNode();
        assertEquals(java.util.Arrays.asList(g, a, b, c, d), walk(model));
        // a removed group is dissolved: its members go up to the top
        graph.removeNode(g);
        assertFalse(model.isGroupNode(g));
        assertNull(model.getParentNode(a));
        // The members of the dissolved group come after the remaining top-level nodes c and d.
        assertEquals(java.util.Arrays.asList(c, d, a, b), walk(model));
    }
}

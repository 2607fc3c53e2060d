package example;

import app.graph.curved.CurvedLayout;
import app.layout.RouteContext;
import app.layout.random.RandomLayout;
import app.geom.Label;
import app.layout2.OrthogonalLayouter;
import app.mirira.EdgeLabelPlacer;
import app.mirira.GraphModelBase;
import app.mirira.LabelPreferences;
import app.mirira.LabelSlot;
import app.mirira.LayoutDataGraph;
import app.mirira.LayoutKeys;
import app.mirira.Layouter;
import app.mirira.LineFeature;
import app.mirira.OrthogonalEdgeRouter;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.mirira.RadialLabelModel;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.Selection;
import app.util.MapFactory;
import io.graphml.input.GraphMLInputHandler;
import layout.grouping.GroupingKeys;
import layout.grouping.PackingLayouter;
import layout.organic.ChainedLayouter;
import layout.organic.OrganicLayouter;
import layout.organic.OutputRestriction;
import layout.orthogonal.mixed.MixedLayout;
import layout.partial.router.Switches;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a layout graph from the command line, runs a layouter chosen by name and prints the node
 * boxes and edge paths. Arguments: layouter item... where an item is an edge from-to (a-a is a
 * self-loop) or a group G:a,b holding the nodes a and b; e.g. random a-b b-c c-a G:a,b. Every
 * edge is constrained to leave its source at the bottom and enter its target at the top, which the
 * ports layouter (random layout, then edge ends by port constraints) carries out. An item
 * read=FILE adds the graph of a GraphML file, write=FILE writes the result there as GraphML;
 * cage=X,Y,W,H keeps the organic layouter's nodes inside that rectangle. The labels layouter gives
 * each edge a label and runs the edge label placer instead.
 */
public class LayoutExample {
    /**
     * Static so that layouter() sees a cage read in main. Only the organic layouter uses it.
     */
    static OutputRestriction cage = OutputRestriction.NONE;

    public static void main(String[] args) throws Exception {
        LayoutDataGraph graph = new LayoutDataGraph();
        Map<String, NodeHandle> nodes = new LinkedHashMap<>();
        NodeMap ids = MapFactory.createMapper();
        NodeMap parents = MapFactory.createMapper();
        NodeMap groups = MapFactory.createMapper();
        // Grouping is expressed through these maps: each node's id, its parent's id and whether it
        // is a group.
        graph.addDataMap(GroupingKeys.nodeIdKey, ids);
        graph.addDataMap(GroupingKeys.parentNodeIdKey, parents);
        graph.addDataMap(GroupingKeys.groupKey, groups);
        String output = null;
        // args[0] is the layouter name; items start at index 1.
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("read=")) {
                // Nodes read from the file are not in the name map, so later items make new nodes
                // even for the same name.
                try (InputStream in = new FileInputStream(args[i].substring(5))) {
                    new GraphMLInputHandler().read(graph, in);
                }
                continue;
            }
            if (args[i].startsWith("cage=")) {
                // A cage needs four numbers; fewer throw here.
                String[] c = args[i].substring(5).split(",");
                cage = OutputRestriction.createRectangularCageRestriction(Double.parseDouble(c[0]), Double.parseDouble(c[1]),
                        Double.parseDouble(c[2]), Double.parseDouble(c[3]));
                continue;
            }
            if (args[i].startsWith("write=")) {
                output = args[i].substring(6);
                continue;
            }
            // The read=, cage= and write= prefixes are tested first, so a file path containing ':'
            // is not taken for a group. A colon at index 0 does not make a group.
            int colon = args[i].indexOf(':');
            if (colon > 0) {
                NodeHandle group = node(graph, nodes, ids, args[i].substring(0, colon));
                groups.setBool(group, true);
                for (String member : args[i].substring(colon + 1).split(",")) {
                    // Members point to the group's id, its name, not its handle. A member named in
                    // two groups keeps the last.
                    parents.set(node(graph, nodes, ids, member), ids.get(group));
                }
            } else {
                // An item with no "-" throws at ends[1].
                String[] ends = args[i].split("-");
                graph.createEdge(node(graph, nodes, ids, ends[0]), node(graph, nodes, ids, ends[1]));
            }
        }
        NodeMap sources = MapFactory.createMapper();
        NodeMap targets = MapFactory.createMapper();
        // This runs after all items, so edges read from GraphML get the same port constraints.
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            sources.set(ec.edge(), PortInfo.create((byte) 2));
            targets.set(ec.edge(), PortInfo.create((byte) 1));
        }
        graph.addDataMap(PortConstraintKeys.SOURCE_KEY, sources);
        graph.addDataMap(PortConstraintKeys.TARGET_KEY, targets);
        // The labels mode replaces the layouter choice.
        if (args[0].equals("labels")) {
            labels(graph, ids);
        } else {
            layouter(args[0]).doLayout(graph);
        }
        print(graph, ids);
        if (output != null) {
            try (Writer out = new FileWriter(output)) {
                new GraphMLInputHandler().write(graph, out);
            }
        }
    }

    static Layouter layouter(String name) {
        RandomLayout random = new RandomLayout();
        // A fixed seed gives the same random positions on every run for the same input.
        random.setSeed(1);
        switch (name) {
            case "random":
                return random;
            case "packing":
                return new PackingLayouter(random);
            case "ports":
                return new OrthogonalEdgeRouter(random);
            case "organic":
                OrganicLayouter organic = new OrganicLayouter();
                organic.setRestriction(cage);
                return organic;
            case "partial":
                return new Switches();
            case "partial-polyline":
                Switches polyline = new Switches();
                polyline.setPolylineRouting(true);
                return polyline;
            case "mixed":
                return new MixedLayout();
            case "curved":
                return new CurvedLayout();
            case "channel":
                return new RouteContext(random, (byte) 0, null, null);
            case "layered":
                return new OrthogonalLayouter();
            case "chained":
                ChainedLayouter chained = new ChainedLayouter();
                chained.setCoreLayouter(new OrganicLayouter());
                return chained;
            default:
                // The message lists labels too, though main handles it before calling here.
                throw new IllegalArgumentException("unknown layouter " + name + " (random, packing, ports, organic, partial, mixed, curved, channel, layered, labels, chained)");
        }
    }

    /**
     * Each edge gets a radial label; after a random layout the edge label placer makes room for them
     * by putting the edge ends on the sides their nodes face each other (temporary port constraints),
     * then places the labels. Prints the labels' centres.
     */
    static void labels(LayoutDataGraph graph, NodeMap ids) {
        // The end-side constraints from main are removed here, which leaves the placer to set its
        // own temporary ones.
        graph.removeDataProvider(PortConstraintKeys.SOURCE_KEY);
        graph.removeDataProvider(PortConstraintKeys.TARGET_KEY);
        NodeMap slots = MapFactory.createMapper();
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            LabelSlot slot = new LabelSlot(new Label(0, 0, 20, 10), new RadialLabelModel(), new LabelPreferences(false, false));
            slots.set(ec.edge(), new LabelSlot[]{slot});
            // The same slot is both the edge's label slot and its port feature.
            graph.setEdgePorts(ec.edge(), new LineFeature[]{slot});
        }
        graph.addDataMap(LayoutKeys.EDGE_LABEL_LAYOUT_KEY, slots);
        EdgeLabelPlacer placer = new EdgeLabelPlacer();
        // The placer needs node positions, so a random layout runs first.
        layouter("random").doLayout(graph);
        placer.getPlacement().setCoreLayouter(new OrthogonalEdgeRouter());
        placer.apply(graph, null, MapFactory.constant(Boolean.FALSE));
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            // Each edge has exactly one slot, set in the loop above.
            app.geom.Point2 c = ((LabelSlot[]) slots.get(ec.edge()))[0].getPlacement().getCenter();
            System.out.printf("label of %s-%s at %.1f,%.1f%n", ids.get(ec.edge().source()), ids.get(ec.edge().target()), c.getX(), c.getY());
        }
    }

    static void print(GraphModelBase graph, NodeMap ids) {
        // Prints each node's box, then each edge as its id pair and path points.
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle n = nc.node();
            System.out.printf("%s at %.1f,%.1f size %.1fx%.1f%n", ids.get(n), graph.getNodeX(n), graph.getNodeY(n),
                    graph.getNodeWidth(n), graph.getNodeHeight(n));
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            StringBuilder line = new StringBuilder(ids.get(ec.edge().source()) + "-" + ids.get(ec.edge().target()) + ":");
            for (Selection s = graph.getEdgePathPoints(ec.edge()).cursor(); s.ok(); s.next()) {
                app.geom.Point2 p = (app.geom.Point2) s.current();
                line.append(String.format(" (%.1f,%.1f)", p.getX(), p.getY()));
            }
            System.out.println(line);
        }
    }

    private static NodeHandle node(LayoutDataGraph graph, Map<String, NodeHandle> nodes, NodeMap ids, String name) {
        // Like GraphPathsExample.node, but the name goes into the ids map, which the grouping keys
        // and printing read.
        return nodes.computeIfAbsent(name, n -> {
            NodeHandle v = graph.createNode();
            ids.set(v, n);
            return v;
        });
    }
}

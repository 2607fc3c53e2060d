/*
 * Builds a graph from name-to-name edges and name@x,y positions, then runs one of three steps
 * chosen by the first argument. These are compaction of an orthogonal representation, planar
 * embedding, or, for any other word, routing edge groups by position with the algorithm named
 * second. Nodes and the name map come from GraphPathsExample.node. In planar mode, names is
 * extended with the nodes the embedder adds so every chain prints.
 */
package example;

import app.layout.ortho.OrthoKeys;
import app.layout.ortho.group.support.RoutingContext;
import app.layout.ortho.shape.OrthoRepresentation;
import app.mirira.chain.ChainLinker;
import app.layout.planar.EdgeOrderAssigner;
import app.layout.planar.FaceCursor;
import app.layout.planar.LayoutEngine;
import app.layout.planar.PlanarEmbedder;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.NodeSet;
import graph.reduction.OrthogonalRouter;
import orthogonal.flow.OrthogonalCompactor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs an orthogonal layout step on a graph from the command line.
 * compact a-b b-c c-a: bends by network flow; a node's edges go around it in the order given.
 * route flow|shortest s@0,0 a@10,10 b@20,10 s-a s-b: edge groups routed along horizontal and
 * vertical segments.
 * planar a-b b-c ...: edges (pointing upward, one source and one sink) embedded in the plane,
 * those that don't fit inserted through faces, their crossings new nodes.
 */
public class OrthogonalExample {
    public static void main(String[] args) {
        GraphHandle graph = new GraphHandle();
        Map<String, NodeHandle> nodes = new LinkedHashMap<>();
        Map<NodeHandle, String> names = new LinkedHashMap<>();
        RoutingContext context = new RoutingContext();
        boolean compact = args[0].equals("compact");
        boolean planar = args[0].equals("planar");
        // Route mode starts at 2 because args[1] names the routing algorithm.
        for (int i = compact || planar ? 1 : 2; i < args.length; i++) {
            // "s@0,0" splits on @ and commas into s, 0 and 0; any other item splits at the dash.
            String[] parts = args[i].split(args[i].contains("@") ? "[@,]" : "-");
            if (args[i].contains("@")) {
                context.setPosition(GraphPathsExample.node(graph, nodes, names, parts[0]), Double.parseDouble(parts[1]),
                        Double.parseDouble(parts[2]));
            } else {
                NodeHandle s = GraphPathsExample.node(graph, nodes, names, parts[0]), t = GraphPathsExample.node(graph, nodes, names, parts[1]);
                graph.createEdge(s, t);
                // In compact mode every edge is added in both directions, so a-b also gives b-a.
                if (compact) {
                    graph.createEdge(t, s);
                }
            }
        }
        if (planar) {
            planar(graph, names);
            return;
        }
        if (compact) {
            graph.addDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES", new NodeMap());
            // The representation is built over a chain linker of the graph and handed to the
            // compactor before doLayout, which works on that host.
            OrthoRepresentation host = new OrthoRepresentation(new ChainLinker(graph));
            OrthogonalCompactor compactor = new OrthogonalCompactor();
            compactor.setLayoutHost(host);
            compactor.doLayout();
            for (Edge2 e : graph.edgeArray()) {
                // Bends are quoted so that an edge with an empty bend string prints as ''.
                System.out.println(names.get(e.source()) + "-" + names.get(e.target()) + ": '" + host.getBends(e) + "'");
            }
            System.out.println("bends: " + compactor.getTotalLength());
            return;
        }
        graph.addDataMap(OrthoKeys.EDGE_COSTS, new NodeMap());
        // The edge list is taken before routing, so the loop below prints one line per input edge.
        Edge2[] edges = graph.edgeArray();
        OrthogonalRouter router = new OrthogonalRouter(new graph.reduction.RoutingState(graph, context), new NodeSet());
        // The engine only supplies the graph to the router; its run does nothing.
        router.setEngine(new LayoutEngine() {
            public GraphHandle getGraph() {
                return graph;
            }

            public void run() {
            }
        });
        // Any word other than flow selects the shortest-path algorithm.
        router.setAlgorithm(args[1].equals("flow") ? OrthogonalRouter.ALGORITHM_FLOW : OrthogonalRouter.ALGORITHM_SHORTEST);
        router.route();
        for (Edge2 e : edges) {
            StringBuilder line = new StringBuilder(names.get(e.source()) + "-" + names.get(e.target()) + ": "
                    + context.getPosition(e.source()));
            // Each line is the source's position followed by the position of every group edge's
            // target.
            for (EdgeCursor c = router.getState().getGroupEdges(e).cursor(); c.ok(); c.next()) {
                line.append(" ").append(context.getPosition(c.edge().target()));
            }
            System.out.println(line);
        }
    }

    static void planar(GraphHandle graph, Map<NodeHandle, String> names) {
        Edge2[] edges = graph.edgeArray();
        // The node count before embedding is kept because each inserted crossing is a new node; 5
        // nodes growing to 7 prints crossings: 2.
        int nodes = graph.nodeCount();
        ChainLinker linker = new ChainLinker(graph, false);
        EdgeOrderAssigner orders = new EdgeOrderAssigner(graph);
        for (Edge2 e : edges) {
            // Every edge is given the INCOMING order before the embedder reads these states.
            orders.setOrder(e, EdgeOrderAssigner.INCOMING);
        }
        PlanarEmbedder embedder = new PlanarEmbedder();
        embedder.setContext(linker);
        embedder.setEdgeStates(orders);
        embedder.setFixedEdges(graph.createEdgeMap());
        embedder.setLabels(graph.createEdgeMap());
        embedder.setSourceSet(graph.createEdgeMap());
        embedder.setPathCosts(graph.createEdgeMap());
        embedder.setBendSink(graph.createNodeMap());
        embedder.execute();
        for (NodeHandle n : graph.nodeArray()) {
            // Nodes that have no name yet, the inserted ones, are named x plus their index, for
            // example x5.
            names.putIfAbsent(n, "x" + n.getIndex());
        }
        for (Edge2 e : edges) {
            StringBuilder line = new StringBuilder(names.get(e.source()) + "-" + names.get(e.target()) + ":");
            for (Object part : linker.chain(e)) {
                // An edge's chain prints the source of each part and then the edge's own target,
                // so a split edge shows its inserted nodes between its ends.
                line.append(" ").append(names.get(((Edge2) part).source()));
            }
            System.out.println(line.append(" ").append(names.get(e.target())));
        }
        int faces = 0;
        // Faces are counted by walking the linker's face cursor to its end.
        for (FaceCursor fc = linker.faces(); fc.ok(); fc.next()) {
            faces++;
        }
        System.out.println("crossings: " + (graph.nodeCount() - nodes) + ", faces: " + faces);
    }
}

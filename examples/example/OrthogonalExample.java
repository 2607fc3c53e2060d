package example;

import app.layout.ortho.OrthoKeys;
import app.layout.ortho.group.support.RoutingContext;
import app.layout.ortho.shape.OrthoRepresentation;
import app.mirira.chain.ChainLinker;
import app.layout.planar.LayoutEngine;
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
 */
public class OrthogonalExample {
    public static void main(String[] args) {
        GraphHandle graph = new GraphHandle();
        Map<String, NodeHandle> nodes = new LinkedHashMap<>();
        Map<NodeHandle, String> names = new LinkedHashMap<>();
        RoutingContext context = new RoutingContext();
        boolean compact = args[0].equals("compact");
        for (int i = compact ? 1 : 2; i < args.length; i++) {
            String[] parts = args[i].split(args[i].contains("@") ? "[@,]" : "-");
            if (args[i].contains("@")) {
                context.setPosition(GraphPathsExample.node(graph, nodes, names, parts[0]), Double.parseDouble(parts[1]),
                        Double.parseDouble(parts[2]));
            } else {
                NodeHandle s = GraphPathsExample.node(graph, nodes, names, parts[0]), t = GraphPathsExample.node(graph, nodes, names, parts[1]);
                graph.createEdge(s, t);
                if (compact) {
                    graph.createEdge(t, s);
                }
            }
        }
        if (compact) {
            graph.addDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES", new NodeMap());
            OrthoRepresentation host = new OrthoRepresentation(new ChainLinker(graph));
            OrthogonalCompactor compactor = new OrthogonalCompactor();
            compactor.setLayoutHost(host);
            compactor.doLayout();
            for (Edge2 e : graph.edgeArray()) {
                System.out.println(names.get(e.source()) + "-" + names.get(e.target()) + ": '" + host.getBends(e) + "'");
            }
            System.out.println("bends: " + compactor.getTotalLength());
            return;
        }
        graph.addDataMap(OrthoKeys.EDGE_COSTS, new NodeMap());
        Edge2[] edges = graph.edgeArray();
        OrthogonalRouter router = new OrthogonalRouter(new graph.reduction.RoutingState(graph, context), new NodeSet());
        router.setEngine(new LayoutEngine() {
            public GraphHandle getGraph() {
                return graph;
            }

            public void run() {
            }
        });
        router.setAlgorithm(args[1].equals("flow") ? OrthogonalRouter.ALGORITHM_FLOW : OrthogonalRouter.ALGORITHM_SHORTEST);
        router.route();
        for (Edge2 e : edges) {
            StringBuilder line = new StringBuilder(names.get(e.source()) + "-" + names.get(e.target()) + ": "
                    + context.getPosition(e.source()));
            for (EdgeCursor c = router.getState().getGroupEdges(e).cursor(); c.ok(); c.next()) {
                line.append(" ").append(context.getPosition(c.edge().target()));
            }
            System.out.println(line);
        }
    }
}

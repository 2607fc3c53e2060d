/*
 * Reads k, a source name, a target name and cost-weighted edges, then builds the graph and a cost
 * mapper. It asks the path enumerator for k paths and prints each one with its summed cost. The
 * node helper is also used by OrthogonalExample.
 */
package example;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.Selection;
import app.routing.search.PathEnumerator;
import app.util.MapFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a graph from the command line and prints its k cheapest paths.
 * Arguments: k source target edge... where an edge is from-to:cost, e.g. 3 s t s-a:1 a-t:1 s-t:3
 */
public class GraphPathsExample {
    public static void main(String[] args) {
        GraphHandle graph = new GraphHandle();
        Map<String, NodeHandle> nodes = new LinkedHashMap<>();
        Map<NodeHandle, String> names = new LinkedHashMap<>();
        Mapper cost = MapFactory.createMapper();
        for (int i = 3; i < args.length; i++) {
            // "s-a:1" splits into s, a and 1, so names must hold neither '-' nor ':'.
            String[] ends = args[i].split("[-:]");
            Edge2 e = graph.createEdge(node(graph, nodes, names, ends[0]), node(graph, nodes, names, ends[1]));
            cost.setDouble(e, Double.parseDouble(ends[2]));
        }
        // Source and target also go through node, so a name that appears in no edge still gets a
        // node.
        Selection paths = PathEnumerator.paths(graph, cost, node(graph, nodes, names, args[1]),
                node(graph, nodes, names, args[2]), Integer.parseInt(args[0]));
        for (; paths.ok(); paths.next()) {
            StringBuilder line = new StringBuilder(args[1]);
            double total = 0;
            for (EdgeCursor c = ((NodeSet) paths.current()).edges(); c.ok(); c.next()) {
                // Each line starts at the source name and appends each edge's target; for s-a:1
                // a-t:1 the path prints "2.0: s -> a -> t".
                line.append(" -> ").append(names.get(c.edge().target()));
                total += cost.getDouble(c.edge());
            }
            System.out.println(total + ": " + line);
        }
    }

    static NodeHandle node(GraphHandle graph, Map<String, NodeHandle> nodes, Map<NodeHandle, String> names,
                                   String name) {
        // Makes one node per name; names gets the reverse entry only when the node is created, so
        // a repeated name adds nothing.
        return nodes.computeIfAbsent(name, n -> {
            NodeHandle v = graph.createNode();
            names.put(v, n);
            return v;
        });
    }
}

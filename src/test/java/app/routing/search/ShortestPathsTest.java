/*
 * Checks ShortestPaths' rank assignment and PathEnumerator's path enumeration on small directed
 * graphs. The first test puts weights and minimum lengths in edge maps and expects ranks whose
 * weighted edge spans add up as small as possible, with the edges used marked in a tree map. The
 * second expects the s-to-t paths in rising cost order from a one-way cursor.
 */
package app.routing.search;

import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.Selection;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ShortestPathsTest {
    @Test
    void ranksMinimiseTheWeightedSpan() {
        GraphHandle g = new GraphHandle();
        NodeHandle s = g.createNode(), y1 = g.createNode(), y2 = g.createNode(), x = g.createNode();
        Edge2 sx = g.createEdge(s, x), y1y2 = g.createEdge(y1, y2), y2x = g.createEdge(y2, x);
        Mapper weight = g.createEdgeMap(), length = g.createEdgeMap(), tree = g.createEdgeMap();
        for (Edge2 e : new Edge2[]{sx, y1y2, y2x}) {
            // sx weighs 10 and the other two edges weigh 1; every minimum length is 1.
            weight.setInt(e, e == sx ? 10 : 1);
            length.setInt(e, 1);
        }
        BooleanPropertyMap rank = g.createNodeMap();
        // With ranks s 1, y1 0, y2 1, x 2 every edge spans exactly 1, so the total is 10·1 + 1·1 +
        // 1·1 = 12, and all three edges are tight and marked in the tree.
        assertEquals(12, ShortestPaths.shortestPath(g, rank, weight, length, tree, null, false));
        assertArrayEquals(new int[]{1, 0, 1, 2},
                new int[]{rank.getInt(s), rank.getInt(y1), rank.getInt(y2), rank.getInt(x)});
        assertTrue(tree.getBool(sx) && tree.getBool(y1y2) && tree.getBool(y2x));
        BooleanPropertyMap unit = g.createNodeMap();
        assertEquals(3, ShortestPaths.shortestPathTree(g, unit, length));
        assertEquals(3, ShortestPaths.pathCost(g, new int[4], new int[]{1, 1, 1}));
    }

    @Test
    void pathsComeCheapestFirst() {
        GraphHandle g = new GraphHandle();
        NodeHandle s = g.createNode(), a = g.createNode(), b = g.createNode(), t = g.createNode();
        Edge2 sa = g.createEdge(s, a), at = g.createEdge(a, t), st = g.createEdge(s, t);
        Edge2 sb = g.createEdge(s, b), bt = g.createEdge(b, t);
        // Costs go to the edges in creation order: sa 1, at 1, st 3, sb 1, bt 2.5, giving path
        // costs of 2, 3 and 3.5.
        Mapper cost = MapFactory.createEdgeMap(new double[]{1, 1, 3, 1, 2.5});
        // Up to five paths are asked for, but only three exist, so the cursor ends after three.
        Selection paths = PathEnumerator.paths(g, cost, s, t, 5);
        Object[][] expected = {{sa, at}, {st}, {sb, bt}};
        for (Object[] path : expected) {
            assertTrue(paths.ok());
            assertArrayEquals(path, ((NodeSet) paths.current()).toArray());
            paths.next();
        }
        assertFalse(paths.ok());
        // Edges are directed, so nothing leads from t back to s.
        assertFalse(PathEnumerator.paths(g, cost, t, s, 2).ok());
        // The cursor only moves forward; rewinding it throws.
        assertThrows(UnsupportedOperationException.class, paths::toFirst);
    }
}

/*
 * Runs a sweep over line segments, taking end points and crossing points as events from a queue
 * sorted in the plane geometry's point order and keeping active segments in a Sweeper. In building
 * mode events become nodes of a graph structure, joined by edges to the nodes where their segments
 * were last seen, and valueMap links those edges to the segments; buildFromStructure and buildWith
 * sweep and then swap the mapped values for the source segments. In pair mode, set by initPairs,
 * the edges met at an event go pairwise to a PairHandler instead. Both modes need the plane
 * geometry, which sweep stores before anything else.
 */
package app.mesh;

import app.geom.plane.Geometry;
import app.geom.Point2;
import app.util.DoubleCompare;
import app.mirira.support.RoutingGraph;
import app.reflect.BooleanPropertyMap;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

public class Triangulator {

    /**
     * MODE_FIRST builds nodes and edges in structure during the sweep; MODE_SECOND hands edge
     * pairs to pairHandler instead.
     */
    protected static final int MODE_FIRST = 0;
    protected static final int MODE_SECOND = 1;

    public static int revision;
    protected int mode;

    /**
     * Stores the point of every node the sweep creates.
     */
    private BooleanPropertyMap recorder;
    /**
     * Maps structure edges first to the Edge2 they came from, later to that Edge2's source
     * segment.
     */
    private Mapper valueMap;
    private GraphHandle structure;
    private PairHandler pairHandler;
    private NodeListener listener;

    private Geometry graph;

    public void setListener(NodeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the handler and switches to MODE_SECOND; it does not sweep, so sweep must be
     * called afterwards. The building fields can be cleared because the pair branch of sweep does
     * not read them.
     */
    public void initPairs(Geometry graph, Collection segments, PairHandler pairHandler) {
        this.pairHandler = pairHandler;
        this.structure = null;
        this.valueMap = null;
        this.recorder = null;
        this.mode = MODE_SECOND;
    }

    public void buildFromStructure(Geometry graph, Collection segments, RoutingGraph structure, BooleanPropertyMap recorder, Mapper valueMap) {
        int rev = revision;
        // Clearing first leaves only nodes and edges from these segments in the structure.
        this.structure = structure.getGraph();
        this.structure.clear();
        this.recorder = recorder;
        this.valueMap = valueMap;
        this.mode = MODE_FIRST;
        sweep(graph, segments);

        // Edges are copied before the twin loop, so twins that loop adds to the structure are not
        // visited themselves.
        ArrayList edgeArr = new ArrayList(this.structure.edgeCount());
        EdgeCursor edges = this.structure.edges();
        while (true) {
            if (edges.ok()) {
                edgeArr.add(edges.edge());
                edges.next();
                if (rev != 0) {
                    break;
                }
                if (rev == 0) {
                    continue;
                }
                GraphHandle.flag = !GraphHandle.flag;
            }
            // SiteOrder reads valueMap, which still holds Edge2 values here, so sorting must come
            // before the replacements below; twins are then created in that order.
            DoubleCompare.sort(edgeArr, new SiteOrder(this, valueMap));
            break;
        }

        int i = 0;
        while (i < edgeArr.size()) {
            app.reflect.Edge2 edge = (app.reflect.Edge2) edgeArr.get(i);
            // The twin is created with target and source swapped relative to edge, following the
            // argument pattern of the sweep's createEdge call.
            app.reflect.Edge2 twin = this.structure.createEdge(edge.target(), edge.target().getHeadA(), edge.source(), null, 1, 1);

            structure.pair(edge, twin);
            Edge2 freeEdge = (Edge2) valueMap.get(edge);

            // Which of the pair is marked follows hasStartAt, that is whether the segment's stored
            // direction matches its source's direction.
            if (freeEdge.hasStartAt()) {
                structure.mark(edge);
                if (rev != 0) {
                    structure.mark(twin);
                }
            } else {
                structure.mark(twin);
            }
            // The Edge2 must be read before these sets overwrite its mapping; afterwards both
            // directions map to the source segment.
            valueMap.set(edge, freeEdge.source);
            valueMap.set(twin, freeEdge.source);
            i++;
            if (rev != 0) {
                break;
            }
        }
    }


    /**
     * Same sweep as buildFromStructure but on a plain graph handle and without twins; afterwards
     * the structure's edges map to source segments instead of Edge2 objects.
     */
    public void buildWith(Geometry graph, Collection segments, GraphHandle structure, BooleanPropertyMap recorder, Mapper valueMap) {
        int rev = revision;
        this.structure = structure;
        structure.clear();
        this.recorder = recorder;
        this.valueMap = valueMap;
        this.mode = MODE_FIRST;
        sweep(graph, segments);

        EdgeCursor edges = structure.edges();
        while (edges.ok()) {
            app.reflect.Edge2 edge = edges.edge();
            Edge2 freeEdge = (Edge2) valueMap.get(edge);
            valueMap.set(edge, freeEdge.source);
            edges.next();
            if (rev != 0) {
                break;
            }
        }
    }

    public void sweep(Geometry graph, Collection segments) {
        int rev = revision;
        // graph is stored first because addEdgesFromCollection, the Edge2 constructor and
        // connectEdges all read it.
        this.graph = graph;
        // firstKey yields the lowest point still queued, and a point the comparator treats as
        // equal to a queued key reuses that key's Vertex.
        TreeMap pq = new TreeMap(graph.pointComparator());// event queue in the geometry's point order
        Sweeper left = new Sweeper(this, null);

        addEdgesFromCollection(segments, pq, left);

        Edge2[] leftRight = new Edge2[2];
        ArrayList edgeList = new ArrayList();
        // face stays null in MODE_SECOND, so outgoing edges get a null region there.
        NodeHandle face = null;

        boolean pending = !pq.isEmpty();
        events:
        while (pending) {
            // Removing the key before processing lets connectEdges queue new points, which must
            // lie after it, without meeting this one again.
            Object point = pq.firstKey();
            Vertex event = (Vertex) pq.get(point);
            Point2 realPoint = event.point;
            pq.remove(point);
            if (this.listener != null) {
                this.listener.visit(event);
            }

            // edgeList and leftRight are passed to collect and read back afterwards: edgeList in
            // the building and pair steps, leftRight for the neighbour checks at the end.
            left.collect(realPoint, edgeList, leftRight);
            int i = 0;
            if (mode == MODE_FIRST) {
                // A new structure node stands for this event, and recorder keeps its point.
                face = structure.createNode();
                recorder.set(face, realPoint);

                while (i < edgeList.size()) {
                    Edge2 disposedEdge = (Edge2) edgeList.get(i);
                    // Joins the new node to the node held in the edge's region and maps that
                    // structure edge to the Edge2, then moves region here; for a segment through
                    // events A then B, B's node gets an edge to A's node.
                    app.reflect.Edge2 outside = structure.createEdge(face, face.getHeadA(), disposedEdge.region, null, 1, 1);
                    valueMap.set(outside, disposedEdge);
                    disposedEdge.region = face;
                    i++;
                    if (rev != 0) {
                        break;
                    }
                }
                if (rev == 0) {
                    // i is reset so the removal loop starts at the first incoming edge.
                    i = 0;
                }
            }

            // Remove the segments ending at the event point.
            removal:
            {
                // Ending edges leave the sweeper before it advances to realPoint and before new
                // edges go in.
                while (i < event.incoming.size()) {
                    left.remove((Edge2) event.incoming.get(i));
                    i++;
                    if (rev != 0) {
                        break removal;
                    }
                }
                left.advance(realPoint);
            }

            // Insert the segments starting at the event point.
            insertion:
            {
                for (int k = 0; k < event.outgoing.size(); k++) {
                    Edge2 addedEdge = (Edge2) event.outgoing.get(k);
                    // region records this event's node as the far end of the edge's next structure
                    // edge; it is null in MODE_SECOND.
                    addedEdge.region = face;
                    left.insert(realPoint, addedEdge);
                    if (rev != 0) {
                        break insertion;
                    }
                }

                if (mode == MODE_SECOND) {
                    // Edges starting here join those collected, and the nested loops hand ordered
                    // pairs of them to pairHandler, with both orders of a pair and an edge with
                    // itself included.
                    edgeList.addAll(event.outgoing);
                    for (int k = 0; k < edgeList.size(); k++) {
                        Object leftObj = edgeList.get(k);
                        if (rev != 0) {
                            // goes on with the next event without checking the queue
                            continue events;
                        }
                        for (int m = 0; m < edgeList.size(); m++) {
                            Object rightObj = edgeList.get(m);
                            pairHandler.accept(leftObj, rightObj);
                            if (rev != 0) {
                                break;
                            }
                        }
                        if (rev != 0) {
                            break;
                        }
                    }
                }
            }

            // Check the new neighbours for intersections below the event point.
            Edge2 successor = left.successor(leftRight[0]);
            // The outer edges are checked against their new neighbours; a crossing found here
            // becomes a future event.
            connectEdges(realPoint, pq, leftRight[0], successor);
            connectEdges(realPoint, pq, left.predecessor(leftRight[1]), leftRight[1]);
            if (rev != 0) {
                break;
            }
            // Crossing events queued above keep the loop going after the last end point.
            pending = !pq.isEmpty();
        }

        if (GraphHandle.flag) {
            revision = ++rev;
        }
    }

    /**
     * Turns the input segments into Edge2 objects attached to start and end vertices in the queue,
     * then frames them with two horizontal edges at y = bound and y = -bound put straight into the
     * sweeper. Indices count up in input order, the frame edges taking the last two.
     */
    private void addEdgesFromCollection(Collection edgeList, TreeMap pq, Sweeper left) {
        int rev = revision;
        int edgeCounter = 0;
        Comparator cmp = graph.pointComparator();

        // The bound is doubled until the frame [-bound, bound] holds all segment end points.
        Point2 p3;
        double bound = 1;
        Iterator it = edgeList.iterator();
        while (true) {
            if (it.hasNext()) {
                app.geom.Geometry pair = (app.geom.Geometry) it.next();
                Point2 q3 = pair.getStart();
                p3 = pair.getEnd();
                if (rev != 0) {
                    break;
                }
                Point2 q4 = p3;
                // Swapping makes q3 the end point the comparator orders first, so the edge is
                // inserted at q3's event and removed at q4's.
                if (cmp.compare(q3, q4) > 0) {
                    Point2 swapD = q4;
                    q4 = q3;
                    q3 = swapD;
                }
                double x3 = graph.getX(q3);
                double y3 = graph.getY(q3);
                double x4 = graph.getX(q4);
                double y4 = graph.getY(q4);

                if (x3 < 0) {
                    x3 = -x3;
                }
                if (y3 < 0) {
                    y3 = -y3;
                }
                if (x4 < 0) {
                    x4 = -x4;
                }
                if (y4 < 0) {
                    y4 = -y4;
                }

                // bound only grows across segments; for a largest absolute coordinate of 5 it goes
                // 1, 2, 4, 8, and a coordinate equal to bound, such as 4, still doubles it to 8.
                do {
                    if (!(x3 >= bound) && !(y3 >= bound) && !(x4 >= bound) && !(y4 >= bound)) {
                        break;
                    }
                    bound *= 2.0D;
                } while (rev == 0);

                // Vertices are shared by all segments meeting at a point; both are queued even for
                // a zero-length segment, which then gets no Edge2.
                Vertex startVertex = (Vertex) pq.get(q3);
                if (startVertex == null) {
                    startVertex = new Vertex(q3);
                    pq.put(q3, startVertex);
                }
                Vertex endVertex = (Vertex) pq.get(q4);
                if (endVertex == null) {
                    endVertex = new Vertex(q4);
                    pq.put(q4, endVertex);
                }
                if (q3.equals(q4)) {
                    continue;
                }
                Edge2 edge = new Edge2(this, q3, q4, pair, edgeCounter++);
                startVertex.outgoing.add(edge);
                endVertex.incoming.add(edge);
                if (rev == 0) {
                    continue;
                }
            }
            // p3 held a segment end inside the loop and is reused here as the frame's corner
            // (-bound, bound).
            p3 = graph.createPoint(-bound, bound);
            break;
        }

        Point2 p4 = graph.createPoint(bound, bound);
        Point2 leftUpper3 = graph.createPoint(-bound, -bound);
        Point2 leftUpper4 = graph.createPoint(bound, -bound);

        app.geom.Geometry edge3 = graph.createSegment(p3, p4);
        app.geom.Geometry edge4 = graph.createSegment(leftUpper3, leftUpper4);

        // No vertex lists the frame edges as incoming, so no event removes them from the sweeper.
        Edge2 boundary3 = new Edge2(this, p3, p4, edge3, edgeCounter++);
        Edge2 boundary4 = new Edge2(this, leftUpper3, leftUpper4, edge4, edgeCounter++);

        left.insert(p3, boundary3);
        left.insert(leftUpper3, boundary4);
    }

    /**
     * This method introduces a new event point in the priority queue if the passed in edges intersect
     * at a place below the current position of the sweep line.
     */
    protected void connectEdges(Object realPoint, TreeMap pq, Edge2 left, Edge2 right) {
        Point2 intersection = left.length.intersect(right.length);
        if (intersection == null) {
            return;
        }
        // Only crossings strictly after realPoint in point order are queued; one at or before it
        // is already behind the sweep.
        if (graph.pointComparator().compare(realPoint, intersection) < 0) {

            boolean leftReaches = false;
            // The next chains are walked for a piece whose end lies after the crossing; if either
            // side has none, it ends before the crossing and no event is added.
            while (left != null) {
                if (graph.pointComparator().compare(intersection, left.end) < 0) {
                    leftReaches = true;
                    break;
                }
                left = left.next;
            }

            boolean rightReaches = false;
            while (right != null) {
                if (graph.pointComparator().compare(intersection, right.end) < 0) {
                    rightReaches = true;
                    break;
                }
                right = right.next;
            }

            if (leftReaches && rightReaches) {

                // An existing vertex at this point is kept, so a crossing at a segment end keeps
                // its incoming and outgoing lists.
                if (!pq.containsKey(intersection)) {
                    Vertex event = new Vertex(intersection);
                    pq.put(intersection, event);
                }
            }

        }
    }

    /**
     * Lets Edge2 and the comparators reach the plane geometry; the field is null until sweep has
     * run.
     */
    static Geometry getGraph(Triangulator ct) {
        return ct.graph;
    }
}

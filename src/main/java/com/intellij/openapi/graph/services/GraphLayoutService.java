/*
 * Each getter hands out one fixed PlacingLayouter. A caller either runs it through queryLayout, or
 * computes with calcLayoutAsync and later passes the result to applyLayout. Computing goes through
 * Placing.place, which only reads node realizers and yields a Placement; applying that Placement
 * is the step that moves nodes and clears bends. Marks live in myMarked, keyed by graph and shared
 * by partial wrappers and the edge router: markElementsForPartialLayout and the edge-router setup
 * each replace the entry, and the next place of either kind removes it. GraphSelectionService
 * supplies the selected edges.
 */
package com.intellij.openapi.graph.services;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.NodeRealizer;

import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import com.intellij.openapi.graph.layout.partial.PartialLayouter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The named layouters and running them on a builder's graph: a layout is computed as node centres, then applied.
 * The library's layout algorithms are not had here: each named layouter places the nodes by one of three plain
 * schemes (on a circle, in layers along the edges from the sources, at random), and the orthogonal family
 * implies orthogonal edge editing. The edge router keeps the nodes and routes edges straight, without bends; a
 * partial layouter moves only the nodes marked for it; marks are used by the next layout computed.
 */
public class GraphLayoutService {
  /**
   * Unit distance for every scheme: the minimum circle radius and the arc per node, the layer
   * height, and, times 1.5, both the gap within a layer and the random square's side per square
   * root of the node count.
   */
  private static final double SPACING = 80;

  /**
   * The eight LAYERS layouters report edge-merging support, and the five built with true report
   * orthogonal MiriRa; the flag has no effect on where nodes go.
   */
  private final Layouter myOrganic = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myEdgeBundledOrganic = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myRandom = new PlacingLayouter(Scheme.RANDOM, false);
  private final Layouter myChannel = new PlacingLayouter(Scheme.LAYERS, true);
  private final Layouter myCompactOrthogonal = new PlacingLayouter(Scheme.LAYERS, true);
  private final Layouter myHierarchic = new PlacingLayouter(Scheme.LAYERS, true);
  private final Layouter myGroup = new PlacingLayouter(Scheme.LAYERS, true);
  private final Layouter myOrthogonalGroup = new PlacingLayouter(Scheme.LAYERS, true);
  private final Layouter myCircular = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myEdgeBundledCircular = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myRadial = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myEdgeBundledRadial = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter mySingleCycle = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myBalloon = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myEdgeBundledBalloon = new PlacingLayouter(Scheme.CIRCLE, false);
  private final Layouter myFamilyTree = new PlacingLayouter(Scheme.LAYERS, false);
  private final Layouter myGenericTree = new PlacingLayouter(Scheme.LAYERS, false);
  private final Layouter myHVTree = new PlacingLayouter(Scheme.LAYERS, false);
  /**
   * The same router serves every layouter, and it is the only instance isEdgeRouter accepts.
   */
  private final Layouter myEdgeRouter = new EdgeRouter();
  /**
   * Holds one mark per graph: a new mark replaces the old, and the partial layouter or edge router
   * removes it when it places, so a mark serves a single layout. Callers write it, and the pool
   * thread of calcLayoutAsync reads it, hence a concurrent map; it rejects null values.
   */
  private final Map<Graph2D, Collection<?>> myMarked = new ConcurrentHashMap<>();

  public static GraphLayoutService getInstance() {
    return ApplicationManager.getApplication().getService(GraphLayoutService.class);
  }

  public Layouter getOrganicLayouter() { return myOrganic; }
  public Layouter getEdgeBundledOrganicLayouter() { return myEdgeBundledOrganic; }
  public Layouter getRandomLayouter() { return myRandom; }
  public Layouter getChannelLayouter() { return myChannel; }
  public Layouter getCompactOrthogonalLayouter() { return myCompactOrthogonal; }
  public Layouter getHierarchicLayouter() { return myHierarchic; }
  public Layouter getGroupLayouter() { return myGroup; }
  public Layouter getOrthogonalGroupLayouter() { return myOrthogonalGroup; }
  public Layouter getCircularLayouter() { return myCircular; }
  public Layouter getEdgeBundledCircularLayouter() { return myEdgeBundledCircular; }
  public Layouter getRadialLayouter() { return myRadial; }
  public Layouter getEdgeBundledRadialLayouter() { return myEdgeBundledRadial; }
  public Layouter getSingleCycleLayouter() { return mySingleCycle; }
  public Layouter getBalloonLayouter() { return myBalloon; }
  public Layouter getEdgeBundledBalloonLayouter() { return myEdgeBundledBalloon; }
  public Layouter getFamilyTreeLayouter() { return myFamilyTree; }
  public Layouter getGenericTreeLayouter() { return myGenericTree; }
  public Layouter getHVTreeLayouter() { return myHVTree; }

  /**
   * Every Placing accepts any Graph2D, which builder.getGraph() returns here, so for this
   * service's layouters the answer is false only when the graph is null.
   */
  public boolean canLayout(GraphBuilder<?, ?> builder, Layouter layouter) {
    return layouter.canLayout(builder.getGraph());
  }

  /**
   * A partial wrapper built around the router is not an EdgeRouter and answers false.
   */
  public boolean isEdgeRouter(Layouter layouter) {
    return layouter instanceof EdgeRouter;
  }

  /**
   * The router of edges for a layouter; none for no layouter.
   */
  public Layouter getEdgeRouterForLayouter(Layouter layouter) {
    // Nothing beyond the null check is looked at: every layouter gets the same shared router.
    return layouter == null ? null : myEdgeRouter;
  }

  /**
   * The selected edges of the builder's graph are the ones the router routes, all edges when none is selected.
   */
  public void setupDataProvidersForEdgeRouterBasedOnCurrentSelection(Layouter router, GraphBuilder<?, ?> builder) {
    // getSelectedEdges builds a new list, so later selection changes have no effect; an empty
    // selection stores an empty list, which EdgeRouter.place reads as all edges. The entry
    // replaces any node marks for this graph, so a partial layout run next finds only edges and
    // moves nothing.
    myMarked.put(builder.getGraph(), GraphSelectionService.getInstance().getSelectedEdges(builder.getGraph()));
  }

  /**
   * A layouter placing only the nodes marked by markElementsForPartialLayout as the core layouter would, the
   * others staying where they are.
   */
  public Layouter getPartialLayouter(Layouter core, boolean fromSketch) {
    // core must be one of this service's Placing layouters, or the cast throws ClassCastException.
    // Each call makes a new wrapper, but the marks live in the shared map, not in the wrapper.
    return new PartialPlacingLayouter((Placing)core);
  }

  public void markElementsForPartialLayout(Graph2D graph, List<?> nodes, List<?> edges) {
    // List.copyOf takes a snapshot, so later edits to the caller's list don't change the mark; it
    // throws NullPointerException for a null list or element. The entry replaces any edge
    // selection stored for this graph.
    myMarked.put(graph, List.copyOf(nodes));
  }

  /**
   * Layered placement follows the edges, so merging edges by source or target changes it.
   */
  public boolean doesSupportEdgeMerging(Layouter layouter) {
    // Only direct PlacingLayouter instances count, so a partial wrapper around a layered layouter
    // answers false.
    return layouter instanceof PlacingLayouter && ((PlacingLayouter)layouter).myScheme == Scheme.LAYERS;
  }

  /**
   * The placing schemes lay out no edge groups, so the merge settings need nothing handed to them.
   */
  public void setupDataProvidersForEdgesMerging(GraphBuilder<?, ?> builder) {
  }

  /**
   * True for channel, compact orthogonal, hierarchic, group and orthogonal group; a partial
   * wrapper is not a PlacingLayouter and answers false.
   */
  public boolean doesImplyOrthogonalMiriRa(Layouter layouter) {
    return layouter instanceof PlacingLayouter && ((PlacingLayouter)layouter).myOrthogonal;
  }

  /**
   * Computes the layout without changing the graph.
   */
  public CompletableFuture<GraphLayout> calcLayoutAsync(GraphBuilder<?, ?> builder, Layouter layouter) {
    // supplyAsync runs place on the common pool. The cast sits inside the lambda, so a layouter
    // that is not a Placing fails the future with ClassCastException instead of throwing here.
    // Partial layouters and the router remove their mark when place runs, so marks must be set
    // before this call.
    return CompletableFuture.supplyAsync(() -> ((Placing)layouter).place(builder.getGraph()));
  }

  /**
   * Puts the nodes where the computed layout places them.
   */
  public void applyLayout(GraphBuilder<?, ?> builder, GraphLayout layout) {
    ((Placement)layout).applyTo(builder.getGraph());
    // The cast above accepts only a Placement, so a GraphLayout from anywhere else throws
    // ClassCastException; the views are refreshed after the realizers have moved.
    builder.getGraph().updateViews();
  }

  public GraphLayoutQueryParams queryLayout(GraphBuilder<?, ?> builder) {
    // Starts with no layouter (so getLayouter falls back to the settings), no animation, fitting
    // left to settings and no custom layout; each with-method returns a new record, so the caller
    // must keep each result.
    return new QueryParams(builder, false, null, GraphLayoutQueryParams.FitContentOption.AS_SETTINGS_SAY, null);
  }

  public interface GraphLayoutQueryParams {
    enum FitContentOption { NEVER, AS_SETTINGS_SAY }

    GraphLayoutQueryParams animated();

    GraphLayoutQueryParams withLayouter(Layouter layouter);

    GraphLayoutQueryParams withFitContent(FitContentOption option);

    GraphLayoutQueryParams withCustomLayout(GraphLayout layout);

    /**
     * The layouter given, else the current one of the builder's settings.
     */
    Layouter getLayouter();

    void run();

    /**
     * Runs the layout on the event thread; the future completes once it is done.
     */
    default CompletableFuture<Void> runAsync() {
      // An exception thrown by run completes the returned future exceptionally instead of reaching
      // the caller.
      return CompletableFuture.runAsync(this::run, com.intellij.openapi.graph.util.Futures.inEdt());
    }
  }

  /**
   * Immutable: animated and each with-method copy all five components and change one.
   */
  private record QueryParams(GraphBuilder<?, ?> builder, boolean isAnimated, Layouter layouter,
                             FitContentOption fitContent, GraphLayout customLayout) implements GraphLayoutQueryParams {
    @Override
    public GraphLayoutQueryParams animated() {
      return new QueryParams(builder, true, layouter, fitContent, customLayout);
    }

    @Override
    public GraphLayoutQueryParams withLayouter(Layouter layouter) {
      return new QueryParams(builder, isAnimated, layouter, fitContent, customLayout);
    }

    @Override
    public GraphLayoutQueryParams withFitContent(FitContentOption option) {
      return new QueryParams(builder, isAnimated, layouter, option, customLayout);
    }

    @Override
    public GraphLayoutQueryParams withCustomLayout(GraphLayout layout) {
      return new QueryParams(builder, isAnimated, layouter, fitContent, layout);
    }

    @Override
    public Layouter getLayouter() {
      // The settings are read at call time, not when the params were built, so run uses whatever
      // layouter is current when it runs.
      return layouter != null ? layouter : builder.getGraphPresentationModel().getSettings().getCurrentLayouter();
    }

    @Override
    public void run() {
      final Graph2D graph = builder.getGraph();
      // A custom layout takes priority over any layouter and must be a Placement, or the cast
      // throws. When neither is present nothing moves, yet views are still updated and content may
      // still be fitted.
      if (customLayout != null) ((Placement)customLayout).applyTo(graph);
      else if (getLayouter() != null) getLayouter().doLayout(graph);
      graph.updateViews();
      // Fitting needs both an option other than NEVER and the settings flag, so NEVER overrides
      // the settings while AS_SETTINGS_SAY defers to them.
      if (fitContent != FitContentOption.NEVER && builder.getGraphPresentationModel().getSettings().isFitContentAfterLayout()) {
        builder.fitContent(isAnimated);
      }
    }
  }

  /**
   * A computed layout: the new centre of each node, its size kept, and the edges routed straight.
   */
  private record Placement(Map<Node, Point2D> centers, Map<Node, NodeLayout> frames, List<Edge> straightEdges) implements GraphLayout {
    /**
     * Builds each frame from a centre and the realizer's current size, x being centre x minus half
     * the width: centre (100, 40) on a 60 × 30 node gives frame (70, 25, 60, 30). The lambda fills
     * the HashMap passed as the frames component; centers is stored as passed.
     */
    Placement(Graph2D graph, Map<Node, Point2D> centers, List<Edge> straightEdges) {
      this(centers, new HashMap<>(), straightEdges);
      centers.forEach((node, center) -> {
        final NodeRealizer realizer = graph.getRealizer(node);
        frames.put(node, new Frame(center.getX() - realizer.getWidth() / 2, center.getY() - realizer.getHeight() / 2,
                                   realizer.getWidth(), realizer.getHeight()));
      });
    }

    /**
     * With no straight edges, applying it moves nodes and leaves every bend as it is.
     */
    Placement(Graph2D graph, Map<Node, Point2D> centers) {
      this(graph, centers, List.of());
    }

    @Override
    public NodeLayout getNodeLayout(Node node) {
      // Null for any node the placement leaves out, such as an unmarked node of a partial layout.
      return frames.get(node);
    }

    void applyTo(Graph2D graph) {
      // Only nodes in centers move, and their sizes stay; frames serves getNodeLayout only.
      centers.forEach((node, center) -> graph.getRealizer(node).setCenter(center.getX(), center.getY()));
      // Runs after the nodes have moved; edges not in the list keep their bends.
      for (Edge edge : straightEdges) graph.getRealizer(edge).clearBends();
    }
  }

  /**
   * The component names match NodeLayout's getters, so the generated accessors implement the
   * interface with no bodies.
   */
  private record Frame(double getX, double getY, double getWidth, double getHeight) implements NodeLayout {
  }

  private enum Scheme { CIRCLE, LAYERS, RANDOM }

  /**
   * The shared base of every layouter made here: place only computes, and doLayout applies the
   * result at once.
   */
  private interface Placing extends Layouter {
    Placement place(Graph2D graph);

    @Override
    default boolean canLayout(LayoutGraph graph) {
      // Any other LayoutGraph is refused because place and doLayout cast to Graph2D.
      return graph instanceof Graph2D;
    }

    @Override
    default void doLayout(LayoutGraph graph) {
      // Computes and applies on the calling thread, and consumes any mark just as calcLayoutAsync
      // would.
      place((Graph2D)graph).applyTo((Graph2D)graph);
    }
  }

  /**
   * Not static, so it reaches myMarked; it keeps only the marked nodes from its core's result.
   */
  private final class PartialPlacingLayouter implements Placing, PartialLayouter {
    private final Placing myCore;

    PartialPlacingLayouter(Placing core) {
      myCore = core;
    }

    @Override
    public Placement place(Graph2D graph) {
      // Removing consumes the mark; with no mark the list is empty and no node moves, whereas for
      // the router no mark means all edges.
      final Collection<?> marked = Objects.requireNonNullElse(myMarked.remove(graph), List.of());
      // The core lays out the whole graph, so a marked node goes where the full layout would put
      // it: marking one node of four under a circle layouter moves just that node to its slot on
      // the radius-80 circle, and the other three stay put.
      final Map<Node, Point2D> centers = new LinkedHashMap<>(myCore.place(graph).centers());
      // Keys are compared by equals with the marked objects, so anything that is not a marked
      // node, edges included, drops out.
      centers.keySet().retainAll(marked);
      // No straight edges are passed, so a partial layout never clears bends.
      return new Placement(graph, centers);
    }
  }

  /**
   * Keeps every node where it is; applying its layout takes the bends off the marked edges (all when none is
   * marked).
   */
  private final class EdgeRouter implements Placing {
    @Override
    public Placement place(Graph2D graph) {
      // Every node keeps its current centre, so applying moves nothing and getNodeLayout still
      // answers for each node.
      final Map<Node, Point2D> centers = new LinkedHashMap<>();
      for (Node node : graph.getNodeArray()) {
        centers.put(node, new Point2D.Double(graph.getRealizer(node).getCenterX(), graph.getRealizer(node).getCenterY()));
      }
      // This consumes the mark too; node marks left by markElementsForPartialLayout match no edge,
      // and then no edge is straightened.
      final Collection<?> marked = Objects.requireNonNullElse(myMarked.remove(graph), List.of());
      final List<Edge> edges = new ArrayList<>();
      for (Edge edge : graph.getEdgeArray()) {
        // An empty mark, from no selection or no mark at all, selects every edge; contains
        // compares by equals.
        if (marked.isEmpty() || marked.contains(edge)) edges.add(edge);
      }
      return new Placement(graph, centers, edges);
    }
  }

  /**
   * The scheme alone decides placement; myOrthogonal is read only by doesImplyOrthogonalMiriRa.
   */
  private static final class PlacingLayouter implements Placing {
    private final Scheme myScheme;
    private final boolean myOrthogonal;

    PlacingLayouter(Scheme scheme, boolean orthogonal) {
      myScheme = scheme;
      myOrthogonal = orthogonal;
    }

    @Override
    public Placement place(Graph2D graph) {
      // Node array order decides both the circle slots and the order within a layer.
      final Node[] nodes = graph.getNodeArray();
      final Map<Node, Point2D> centers = new LinkedHashMap<>();
      switch (myScheme) {
        case CIRCLE -> {
          // The radius gives about SPACING of arc per node: 12 nodes give 12 × 80 / 2π ≈ 152.8, a
          // circumference of 960, while with 6 or fewer nodes the floor of 80 wins (4 nodes give
          // 50.9, so 80). The circle is centred on the origin.
          final double radius = Math.max(SPACING, nodes.length * SPACING / (2 * Math.PI));
          for (int i = 0; i < nodes.length; i++) {
            // Angles are equal steps from the positive x axis, with node 0 at (radius, 0); with no
            // nodes the loop never runs.
            final double angle = 2 * Math.PI * i / nodes.length;
            centers.put(nodes[i], new Point2D.Double(radius * Math.cos(angle), radius * Math.sin(angle)));
          }
        }
        case RANDOM -> {
          // Unseeded, so each run gives a different placement.
          final Random random = new Random();
          // The side grows with the square root of the count: 4 nodes give 2 × 80 × 1.5 = 240, so
          // centres fall in [0, 240) on each axis.
          final double side = Math.sqrt(nodes.length) * SPACING * 1.5;
          for (Node node : nodes) centers.put(node, new Point2D.Double(random.nextDouble() * side, random.nextDouble() * side));
        }
        case LAYERS -> {
          // layers has an entry for every node, so the unboxing below never meets null.
          final Map<Node, Integer> layers = layers(graph, nodes);
          final Map<Integer, Integer> filled = new HashMap<>();
          for (Node node : nodes) {
            final int layer = layers.get(node);
            // merge returns the count after adding, and minus one gives a zero-based slot: three
            // nodes in layer 1, in array order, get x = 0, 120, 240 and y = 80.
            final int index = filled.merge(layer, 1, Integer::sum) - 1;
            centers.put(node, new Point2D.Double(index * SPACING * 1.5, layer * SPACING));
          }
        }
      }
      return new Placement(graph, centers);
    }

    /**
     * Each node's layer: its longest distance from a node with no incoming edges (for cycles, from the first node
     * not yet reached), each edge seen once.
     */
    private static Map<Node, Integer> layers(Graph2D graph, Node[] nodes) {
      final Map<Node, List<Node>> successors = new HashMap<>();
      final Map<Node, Integer> incoming = new HashMap<>();
      for (Edge edge : graph.getEdgeArray()) {
        // A counted self-loop would keep its node's incoming count above zero, so self-loops are
        // skipped.
        if (edge.source().equals(edge.target())) continue;
        successors.computeIfAbsent(edge.source(), n -> new ArrayList<>()).add(edge.target());
        // Parallel edges add one each, matching the one decrement each gets when its source is
        // processed.
        incoming.merge(edge.target(), 1, Integer::sum);
      }
      final Map<Node, Integer> layers = new HashMap<>();
      final Deque<Node> queue = new ArrayDeque<>();
      for (Node node : nodes) {
        // A node absent from incoming has no incoming edge and starts at layer 0.
        if (!incoming.containsKey(node)) {
          layers.put(node, 0);
          queue.add(node);
        }
      }
      int next = 0;
      // Keeps going while a node lacks a layer or work is queued; nodes that lie only on cycles
      // never reach zero, so the branch below seeds one when the queue runs dry.
      while (layers.size() < nodes.length || !queue.isEmpty()) {
        if (queue.isEmpty()) {
          while (layers.containsKey(nodes[next])) next++;
          // next only moves forward because layers are never removed, and the scan always finds a
          // node because the branch runs only while some node lacks a layer.
          layers.put(nodes[next], 0);
          queue.add(nodes[next]);
        }
        final Node node = queue.poll();
        for (Node successor : successors.getOrDefault(node, List.of())) {
          final int left = incoming.merge(successor, -1, Integer::sum);
          // Keeping the larger value gives the longest path: for a→b, b→c, a→c, c first gets 1
          // from a, then 2 from b.
          layers.merge(successor, layers.get(node) + 1, Math::max);
          // A node enters the queue only after its last incoming edge is counted down, so every
          // predecessor has already raised its layer.
          if (left == 0) queue.add(successor);
        }
      }
      return layers;
    }
  }
}

package app.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.NodeSize;
import app.mirira.PortConstraintKeys;
import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;

/**
 * Layout stage that moves the start and end points of edges
 * to the points given by their model edges' end paths.
 */
final class EdgeLabelLayouter extends AbstractLayoutStage {
  private final LabelLayoutModel owner;

  /**
   * Private constructor, reached only through the constructor that takes the access argument.
   */
  private EdgeLabelLayouter(LabelLayoutModel owner) {
    this.owner = owner;
  }

  public boolean canLayout(GraphModelBase graph) {
    return isLayoutable(graph);
  }

  public void doLayout(GraphModelBase graph) {
  	prepareLayout(graph);

  	// Enabled layouters adjust each endpoint on its own. Otherwise endpoints that share a port
  	// path are grouped onto one common anchor.
  	if (owner.isEnabled()) {
      layoutPairs(graph);
      if (!NodeRealizerImplHandle.TEST) {
        return;
      }
  	}
  	layoutGroups(graph);
  }
  
  private void layoutPairs(GraphModelBase graph) {
	    final DataMap routerMap = graph.getDataMap(LabelLayoutModel.ROUTE_KEY);
	    final DataMap startMap = graph.getDataMap(PortConstraintKeys.SOURCE_CONSTRAINT);
	    final DataMap endMap = graph.getDataMap(PortConstraintKeys.TARGET_CONSTRAINT);

	  // All edges are assumed to share the view taken from the first edge's model, which must
	  // lie in a GraphView.
	  if (routerMap != null && graph.getEdgeCount() > 0) {
	    final Edge2 chosenModel = (Edge2)routerMap.get(graph.firstEdge());
	    final GraphView view = (GraphView)chosenModel.getGraph();
	    final SegmentBuilder builder = new SegmentBuilder(LabelLayoutModel.getSegmentKey());
	    // One builder and one path are reused for every edge. Each new point is read after
	    // segments are appended to that same path.
	    final EdgePath path = builder.start(0);

      final EdgeCursor ecur = graph.getEdgeCursor();

      while (ecur.isValid()) {
        final Edge2 edge = ecur.edge();
        final Edge2 model = (Edge2)routerMap.get(edge);

        final EdgePath sourcePath = EdgePath.endpoint(view, model, true);
        // Only ends whose edge is flagged in the source constraint map are moved.
        if (sourcePath != null && LabelLayoutModel.hasFlag(startMap, edge)) {
          // Endpoint segments are placed relative to the source node's box.
          final NodeSize nl = graph.getNodeBox(edge.getSource());

          builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

          path.append(sourcePath.getSegments());

          final Point2 p = EdgePath.toPoint(path);
          // The point is written only when it actually changes.
          if (!p.equals(graph.getEdgeSourcePoint(edge))) {
            graph.setEdgeSourcePoint(edge, p);
          }
        }
        
        final EdgePath targetPath = EdgePath.endpoint(view, model, false);
        // Same as for the source end, but using the target constraint map and the target node.
        if (targetPath != null && LabelLayoutModel.hasFlag(endMap, edge)) {
          final NodeSize nl = graph.getNodeBox(edge.getTarget());
          builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

          path.append(targetPath.getSegments());

          final Point2 p = EdgePath.toPoint(path);
          if (!p.equals(graph.getEdgeTargetPoint(edge))) {
            graph.setEdgeTargetPoint(edge, p);
          }
        }

        ecur.next();
        if (NodeRealizerImplHandle.TEST) {
          break;
        }
      }
  	}

  }

  private void layoutGroups(GraphModelBase graph) {
	  final DataMap routerMap = graph.getDataMap(LabelLayoutModel.ROUTE_KEY);

	  if (routerMap != null && graph.getEdgeCount() > 0) {
      final Edge2 chosenModel = (Edge2)routerMap.get(graph.firstEdge());
      final GraphView view = (GraphView)chosenModel.getGraph();
      final SegmentBuilder builder = new SegmentBuilder(LabelLayoutModel.getSegmentKey());
      final EdgePath path = builder.start(0);

      // Groups are keyed by endpoint path, so edges whose ends map to an equal path share an
      // anchor. Source and target ends use separate maps.
      final HashMap sourceMap = new HashMap(); //of EdgePath -> EdgeGroup
      final HashMap targetMap = new HashMap(); //of EdgePath -> EdgeGroup

      final EdgeCursor ecur = graph.getEdgeCursor();
	  
      while (ecur.isValid()) {
        final Edge2 edge = ecur.edge();
        final Edge2 model = (Edge2)routerMap.get(edge);

        final EdgePath sourcePath = EdgePath.endpoint(view, model, true);
        if (NodeRealizerImplHandle.TEST) {
          return;
        }
        if (sourcePath != null) {
          EdgeGroup g = (EdgeGroup)sourceMap.get(sourcePath);
          if (g == null) {
            g = new EdgeGroup();
            sourceMap.put(sourcePath, g);
          }
          // The anchor is recomputed while the group is open or holds one entry, and loops are
          // excluded from the second case. Later members reuse that anchor.
          if (g.isOpen() || (g.hasOne() && !edge.isLoop())) {
            final NodeSize nl = graph.getNodeBox(edge.getSource());

            builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

            // Extends the first segment of the path toward the edge's current source point.
            Iterator iter = sourcePath.getSegments().first().extendTo(builder, graph.getEdgeSourcePoint(edge));
            path.append(iter);
            g.setAnchor(EdgePath.toPoint(path));
          }
          // The edge is added even when the anchor was not recomputed, so it still moves to the
          // group's anchor.
          g.addSource(edge);
        }

        final EdgePath targetPath = EdgePath.endpoint(view, model, false);
        if (targetPath != null) {
          EdgeGroup g = (EdgeGroup)targetMap.get(targetPath);
          if (g == null) {
            g = new EdgeGroup();
            targetMap.put(targetPath, g);
          }
          if (g.isOpen() || (g.hasOne() && !edge.isLoop())) {
            final NodeSize nl = graph.getNodeBox(edge.getTarget());
            builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

            Iterator iter = targetPath.getSegments().first().extendTo(builder, graph.getEdgeTargetPoint(edge));
            path.append(iter);
            g.setAnchor(EdgePath.toPoint(path));
          }
          g.addTarget(edge);
        }

        ecur.next();
        if (NodeRealizerImplHandle.TEST) {
          break;
        }
      }

      // move the end points of all edges of a group to the group's anchor
      final ArrayList groups = new ArrayList(sourceMap.values());
      groups.addAll(targetMap.values());
      for (Iterator it = groups.iterator(); it.hasNext();) {
        final EdgeGroup g = (EdgeGroup)it.next();
        for (Iterator iter = g.targets(); iter.hasNext();) {
          graph.setEdgeTargetPoint((Edge2)iter.next(), g.getAnchor());
        }
        for (Iterator iter = g.sources(); iter.hasNext();) {
          graph.setEdgeSourcePoint((Edge2)iter.next(), g.getAnchor());
        }
      }
	  }

  }

  EdgeLabelLayouter(LabelLayoutModel owner, LayoutStageAccess access) {
    this(owner);
  }

  /**
   * An end path: how a model edge leaves its node, as segments in units of the node's box (0 to 1
   * across), so that it can be placed on another box; or a path such segments are appended to,
   * placed by a SegmentBuilder. (Not the edge realizer base of the same name in this package.)
   */
  static final class EdgePath {
    private final SegmentList segments = new SegmentList();
    private final SegmentBuilder builder;
    private final java.util.ArrayList points = new java.util.ArrayList();

    EdgePath(SegmentBuilder builder) {
      this.builder = builder;
    }

    /**
     * The source (or target) end of the model edge in the view's graph: one segment from its
     * node's centre to where the edge's path leaves the node's box; null for no model edge, or
     * when the next point of the path lies inside the box.
     */
    static EdgePath endpoint(GraphView view, Edge2 model, boolean source) {
      if (model == null || view == null || view.getRealizer(model) == null) {
        return null;
      }
      final java.util.ArrayList pts = new java.util.ArrayList();
      final double[] c = new double[6];
      for (java.awt.geom.PathIterator it = view.getRealizer(model).getPath().getPathIterator(null); !it.isDone(); it.next()) {
        it.currentSegment(c);
        pts.add(new Point2(c[0], c[1]));
      }
      if (pts.size() < 2) {
        return null;
      }
      final Point2 next = (Point2) pts.get(source ? 1 : pts.size() - 2);
      final java.awt.geom.Rectangle2D box = view.getRealizer(source ? model.source() : model.target()).getBounds();
      if (box.contains(next.x, next.y)) {
        return null;
      }
      final SegmentBuilder unit = new SegmentBuilder(null);
      unit.setBounds(box.getX(), box.getY(), box.getWidth(), box.getHeight());
      final Point2 exit = unit.exit(box.getCenterX(), box.getCenterY(), next.x, next.y);
      final EdgePath path = new EdgePath(null);
      path.segments.add(new Segment(0.5, 0.5, unit.unitX(exit.x), unit.unitY(exit.y)));
      return path;
    }

    SegmentList getSegments() {
      return segments;
    }

    void append(SegmentList more) {
      append(more.iterator());
    }

    /**
     * Places each segment's end in the builder's box and adds it to this path.
     */
    void append(Iterator more) {
      while (more.hasNext()) {
        final Segment s = (Segment) more.next();
        segments.add(s);
        points.add(builder.place(s.u1, s.v1));
      }
    }

    /**
     * The last point placed on the path.
     */
    static Point2 toPoint(EdgePath path) {
      return (Point2) path.points.get(path.points.size() - 1);
    }

    public boolean equals(Object o) {
      return o instanceof EdgePath && ((EdgePath) o).segments.equals(segments);
    }

    public int hashCode() {
      return segments.hashCode();
    }
  }

  static final class SegmentList extends java.util.ArrayList {
    Segment first() {
      return (Segment) get(0);
    }
  }

  /**
   * A segment in units of a box, from (u0, v0) to (u1, v1).
   */
  static final class Segment {
    final double u0;
    final double v0;
    final double u1;
    final double v1;

    Segment(double u0, double v0, double u1, double v1) {
      this.u0 = u0;
      this.v0 = v0;
      this.u1 = u1;
      this.v1 = v1;
    }

    /**
     * This segment's start placed in the builder's box, then on towards the point to where that
     * leaves the box: a one-segment iterator.
     */
    Iterator extendTo(SegmentBuilder builder, Point2 towards) {
      final Point2 s = builder.place(u0, v0);
      Point2 e = builder.exit(s.x, s.y, towards.x, towards.y);
      if (e.x == s.x && e.y == s.y) {
        e = builder.place(u1, v1);
      }
      return java.util.Collections.singletonList(
          new Segment(u0, v0, builder.unitX(e.x), builder.unitY(e.y))).iterator();
    }

    public boolean equals(Object o) {
      if (!(o instanceof Segment)) {
        return false;
      }
      final Segment s = (Segment) o;
      return s.u0 == u0 && s.v0 == v0 && s.u1 == u1 && s.v1 == v1;
    }

    public int hashCode() {
      return java.util.Arrays.hashCode(new double[] {u0, v0, u1, v1});
    }
  }
}

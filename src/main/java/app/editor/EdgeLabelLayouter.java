package app.editor;

import java.util.HashMap;
import java.util.Iterator;

import app.mirira.AbstractLayoutStage;
import app.mirira.EdgeLayout;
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
  	prepare(graph);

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
	  // carry an GraphView as user data.
	  if (routerMap != null && graph.getEdgeCount() > 0) {
	    final Edge2 chosenModel = (Edge2)routerMap.get(graph.getFirstEdge());
	    final GraphView view = (GraphView)chosenModel.getUserData();
	    final SegmentBuilder builder = new SegmentBuilder(LabelLayoutModel.getSegmentKey());
	    // One builder and one path are reused for every edge. Each new point is read after
	    // segments are appended to that same path.
	    final EdgePath path = builder.start(0);

      final EdgeCursor ecur = graph.getEdgeCursor();

      while (ecur.isValid()) {
        final Edge2 edge = ecur.current();
        final Edge2 model = (Edge2)routerMap.get(edge);

        final EdgePath sourcePath = EdgePath.endpoint(view, model, true);
        // Only ends whose edge is flagged in the source constraint map are moved.
        if (sourcePath != null && LabelLayoutModel.hasFlag(startMap, edge)) {
          // Endpoint segments are placed relative to the source node's box.
          final NodeSize nl = graph.getNodeBox(edge.getSource());

          builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

          path.append(sourcePath.getSegments());

          final Point2 p = EdgePath.toPoint(path);
          final EdgeLayout el = graph.getEdgePath(edge);

          // The point is written only when it actually changes.
          if (!p.equals(el.getSourcePoint())) {
            el.setSourcePoint(p);
          }
        }
        
        final EdgePath targetPath = EdgePath.endpoint(view, model, false);
        // Same as for the source end, but using the target constraint map and the target node.
        if (targetPath != null && LabelLayoutModel.hasFlag(endMap, edge)) {
          final NodeSize nl = graph.getNodeBox(edge.getTarget());
          builder.setBounds(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());

          path.append(targetPath.getSegments());

          final Point2 p = EdgePath.toPoint(path);
          final EdgeLayout el = graph.getEdgePath(edge);

          if (!p.equals(el.getTargetPoint())) {
            el.setTargetPoint(p);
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
      final Edge2 chosenModel = (Edge2)routerMap.get(graph.getFirstEdge());
      final GraphView view = (GraphView)chosenModel.getUserData();
      final SegmentBuilder builder = new SegmentBuilder(LabelLayoutModel.getSegmentKey());
      final EdgePath path = builder.start(0);

      // Groups are keyed by endpoint path, so edges whose ends map to an equal path share an
      // anchor. Source and target ends share a single map.
      final HashMap sourceMap = new HashMap(); //of EdgePath -> EdgeGroup

      final EdgeCursor ecur = graph.getEdgeCursor();
	  
      while (ecur.isValid()) {
        final Edge2 edge = ecur.current();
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
          EdgeGroup g = (EdgeGroup)sourceMap.get(targetPath);
          if (g == null) {
            g = new EdgeGroup();
            sourceMap.put(targetPath, g);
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
      for (Iterator it = sourceMap.values().iterator(); it.hasNext();) {
        final EdgeGroup g = (EdgeGroup)it.next();
        for (Iterator iter = g.targets(); iter.hasNext();) {
          graph.getEdgePath((Edge2)iter.next()).setTargetPoint(g.getAnchor());
        }
        for (Iterator iter = g.sources(); iter.hasNext();) {
          graph.getEdgePath((Edge2)iter.next()).setSourcePoint(g.getAnchor());
        }
      }
	  }

  }

  EdgeLabelLayouter(LabelLayoutModel owner, LayoutStageAccess access) {
    this(owner);
  }

}

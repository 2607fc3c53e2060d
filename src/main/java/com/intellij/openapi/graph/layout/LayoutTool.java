/*
 * Moves node realizers of a Graph2D along one axis, either snapping them to a shared leading edge,
 * trailing edge or centre, or spacing them evenly, as chosen by the byte mode codes.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.NodeRealizer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Layout helpers: aligning nodes to a common side, centre line or even spacing.
 */
public interface LayoutTool
{
  /**
   * Any other byte value given as mode falls through to centring.
   */
  byte ALIGN_NODES_TO_LEADING_SIDE = 0;
  byte ALIGN_NODES_CENTERED = 1;
  byte ALIGN_NODES_TO_TRAILING_SIDE = 2;
  byte ALIGN_NODES_DISTRIBUTED = 3;

  class Statics
  {
    /**
     * Aligns the nodes along the vertical axis (their tops, centres or bottoms; distributed: even gaps from top to
     * bottom) or else the horizontal one, to the reference node when one is given, else to the outermost node.
     */
    public static void alignNodeLayouts(Graph2D graph, NodeList nodes, Node reference, boolean vertical, byte mode)
    {
      final List<NodeRealizer> realizers = new ArrayList<>();
      for (Object node : (List<?>)GraphBase.unwrap(nodes, NodeList.class)) {
        realizers.add(graph.getRealizer(GraphBase.wrap(node, Node.class)));
      }
      if (realizers.isEmpty()) return;
      // Order matters only in distributed mode, which places nodes one after another in this
      // sorted order.
      realizers.sort(Comparator.comparingDouble(r -> vertical ? r.getY() : r.getX()));
      final NodeRealizer ref = reference != null ? graph.getRealizer(reference) : null;
      // These are the leading bound, the trailing bound and the summed extents: a node at x 0 with
      // width 10 plus a node at x 30 with width 20 give 0, 50 and 30.
      double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, size = 0;
      for (NodeRealizer r : realizers) {
        min = Math.min(min, vertical ? r.getY() : r.getX());
        max = Math.max(max, vertical ? r.getY() + r.getHeight() : r.getX() + r.getWidth());
        size += vertical ? r.getHeight() : r.getWidth();
      }
      if (mode == ALIGN_NODES_DISTRIBUTED) {
        // The free span is split into n-1 equal gaps, ignoring any reference: width-10 nodes at x
        // 0, 5 and 30 give a gap of 5 and positions 0, 15 and 30. A lone node keeps min, and when
        // the extents exceed the span the gap is negative.
        final double gap = realizers.size() > 1 ? (max - min - size) / (realizers.size() - 1) : 0;
        double at = min;
        for (NodeRealizer r : realizers) {
          if (vertical) r.setY(at); else r.setX(at);
          at += (vertical ? r.getHeight() : r.getWidth()) + gap;
        }
        return;
      }
      // Without a reference, centre is the mean of the node centres, not the span midpoint:
      // centres 5 and 25 give 15, so a width-10 node gets x 10.
      final double lead = ref != null ? (vertical ? ref.getY() : ref.getX()) : min;
      final double trail = ref != null ? (vertical ? ref.getY() + ref.getHeight() : ref.getX() + ref.getWidth()) : max;
      final double centre = ref != null ? (vertical ? ref.getCenterY() : ref.getCenterX())
                                        : realizers.stream().mapToDouble(r -> vertical ? r.getCenterY() : r.getCenterX()).average().orElse(0);
      for (NodeRealizer r : realizers) {
        final double extent = vertical ? r.getHeight() : r.getWidth();
        final double at = mode == ALIGN_NODES_TO_LEADING_SIDE ? lead : mode == ALIGN_NODES_TO_TRAILING_SIDE ? trail - extent : centre - extent / 2;
        if (vertical) r.setY(at); else r.setX(at);
      }
    }
  }
}

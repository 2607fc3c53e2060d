/*
 * A multi-stage tree layouter configured with default NodePlacers for inner nodes and leaves, a
 * default PortAssignment and child Comparator, and flags for grouping, integrated node and edge
 * labeling and multiple parents. The component, parallel-edge and self-loop switches have setters
 * only. SubtreeShape is the type that the placers' placeSubtree returns.
 */
package com.intellij.openapi.graph.layout.tree;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.geom.BorderLine;
import com.intellij.openapi.graph.layout.CanonicMultiStageLayouter;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.awt.geom.Rectangle2D;
import java.util.Comparator;

public interface GenericTreeLayouter extends CanonicMultiStageLayouter
{
  boolean isGroupingSupported();
  void setGroupingSupported(boolean _b);
  void setComponentLayouterEnabled(boolean _b);
  void setParallelEdgeLayouterEnabled(boolean _b);
  void setSelfLoopLayouterEnabled(boolean _b);
  NodePlacer getDefaultNodePlacer();
  void setDefaultNodePlacer(NodePlacer _nodePlacer);
  NodePlacer getDefaultLeafPlacer();
  void setDefaultLeafPlacer(NodePlacer _nodePlacer);
  PortAssignment getDefaultPortAssignment();
  void setDefaultPortAssignment(PortAssignment _portAssignment);
  Comparator getDefaultChildComparator();
  void setDefaultChildComparator(Comparator _comparator);
  void setIntegratedNodeLabeling(boolean _b);
  boolean isIntegratedNodeLabeling();
  boolean isIntegratedEdgeLabeling();
  void setIntegratedEdgeLabeling(boolean _b);
  boolean isMultiParentAllowed();
  void setMultiParentAllowed(boolean _b);

  /**
   * The area a placed subtree takes: core and full bounds, min and max extents, a connector point
   * and direction, border lines by int index, and an origin. It grows through target points, edge
   * segments, line segments, added bounds and merging with another shape, it moves by two doubles,
   * and it is copied or assigned through a Matrix.
   */
  interface SubtreeShape
  {
    Rectangle2D.Double getCoreBounds();
    Rectangle2D getBounds();
    double getConnectorX();
    double getConnectorY();
    void updateConnectorShape();
    void addTargetPoint(double _v, double _v1);
    void addEdgeSegments(LayoutGraph _layoutGraph, Edge _edge);
    void appendTargetPoints(EdgeLayout _edgeLayout);
    byte getConnectorDirection();
    void addLineSegment(double _v, double _v1, double _v2, double _v3);
    void addBoundsToShape(double _v, double _v1, double _v2, double _v3);
    void mergeWith(GenericTreeLayouter.SubtreeShape _subtreeShape);
    double getMinX();
    double getMinY();
    double getMaxX();
    double getMaxY();
    BorderLine getBorderLine(int _i);
    void move(double _v, double _v1);
    double getOriginX();
    double getOriginY();
    GenericTreeLayouter.SubtreeShape createCopy(AbstractRotatableNodePlacer.Matrix _matrix);
    void assignValuesTo(GenericTreeLayouter.SubtreeShape _subtreeShape, AbstractRotatableNodePlacer.Matrix _matrix);
  }
}

/*
 * A NodePlacer that creates a Processor for a node, writes child connectors into a DataMap, places
 * a subtree from two DataProviders and a byte into a SubtreeShape, and makes a Comparator from the
 * sketch.
 */
package com.intellij.openapi.graph.layout.tree;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.LayoutGraph;
import java.util.Comparator;

public interface FromSketchNodePlacer extends NodePlacer
{
  Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node);
  void determineChildConnectors(Node _node, DataMap _dataMap);
  GenericTreeLayouter.SubtreeShape placeSubtree(DataProvider _dataProvider, DataProvider _dataProvider1, LayoutGraph _layoutGraph, Node _node, byte _b);
  Comparator createFromSketchComparator();
}

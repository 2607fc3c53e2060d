/*
 * Presents a j8 object as a GroupedNodePlacer, extending GraphBase directly. Each of its three
 * methods unwraps its public-API arguments to the delegee-side types and calls an overload named
 * j. Processor creation and subtree placement then wrap the result back to the API type.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.GroupedNodePlacer;
import com.intellij.openapi.graph.layout.tree.Processor;

import j.q.NU;
import j.q.q.j8;
import j.q.q.ju;
import j.t.i;
import j.t.u;
import j.t.w;

public class GroupedNodePlacerImpl extends GraphBase implements GroupedNodePlacer {
  private final j8 _delegee;

  public GroupedNodePlacerImpl(final j8 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node) {
    return (Processor) GraphBase.wrap(_delegee.j((ju) GraphBase.unwrap(_genericTreeLayouter, ju.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class)), Processor.class);
  }

  @Override
  public void determineChildConnectors(Node _node, DataMap _dataMap) {
    // Node and data map are unwrapped to w and u before the call, and nothing is returned.
    _delegee.j((w) GraphBase.unwrap(_node, w.class), (u) GraphBase.unwrap(_dataMap, u.class));
  }

  @Override
  public GenericTreeLayouter.SubtreeShape placeSubtree(DataProvider _dataProvider, DataProvider _dataProvider1, LayoutGraph _layoutGraph, Node _node, byte _b) {
    // Five arguments in order: two data providers as i, the graph as NU, the node as w and the
    // byte unchanged; the result is wrapped, then cast to SubtreeShape.
    return (GenericTreeLayouter.SubtreeShape) GraphBase.wrap(_delegee.j((i) GraphBase.unwrap(_dataProvider, i.class), (i) GraphBase.unwrap(_dataProvider1, i.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class), _b), GenericTreeLayouter.SubtreeShape.class);
  }
}

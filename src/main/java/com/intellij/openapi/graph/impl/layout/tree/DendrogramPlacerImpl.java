/*
 * Presents an F object as a DendrogramPlacer by forwarding each call to it. Layouter, graph, node
 * and data map arguments are converted with GraphBase.unwrap, and object results are converted
 * back with GraphBase.wrap, while doubles, bytes and comparators cross unchanged. Unlike
 * DelegatingNodePlacerImpl it extends GraphBase directly rather than
 * AbstractRotatableNodePlacerImpl.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.DendrogramPlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.Processor;

import j.q.NU;
import j.q.q.F;
import j.q.q.ju;
import j.t.i;
import j.t.u;
import j.t.w;

import java.util.Comparator;

public class DendrogramPlacerImpl extends GraphBase implements DendrogramPlacer {
  private final F _delegee;

  public DendrogramPlacerImpl(final F delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node) {
    return (Processor) GraphBase.wrap(_delegee.j((ju) GraphBase.unwrap(_genericTreeLayouter, ju.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class)), Processor.class);
  }

  @Override
  public double getMinimumRootDistance() {
    return _delegee.N();
  }

  @Override
  public void setMinimumRootDistance(double _v) {
    // The two distances use different delegee methods: the root distance goes to N(double) and is
    // read from N(), and the subtree distance goes to j(double) and is read from j_4().
    _delegee.N(_v);
  }

  @Override
  public double getMinimumSubtreeDistance() {
    return _delegee.j_4();
  }

  @Override
  public void setMinimumSubtreeDistance(double _v) {
    _delegee.j(_v);
  }

  @Override
  public void determineChildConnectors(Node _node, DataMap _dataMap) {
    _delegee.j((w) GraphBase.unwrap(_node, w.class), (u) GraphBase.unwrap(_dataMap, u.class));
  }

  @Override
  public Comparator createComparator() {
    // Comparators are returned exactly as the delegee produces them, with no wrapping;
    // createComparator reads N_4 and createFromSketchComparator reads j().
    return _delegee.N_4();
  }

  @Override
  public GenericTreeLayouter.SubtreeShape placeSubtree(DataProvider _dataProvider, DataProvider _dataProvider1, LayoutGraph _layoutGraph, Node _node, byte _b) {
    // The result is wrapped and then cast, so a ClassCastException follows if the wrapped object
    // is not a SubtreeShape.
    return (GenericTreeLayouter.SubtreeShape) GraphBase.wrap(_delegee.j((i) GraphBase.unwrap(_dataProvider, i.class), (i) GraphBase.unwrap(_dataProvider1, i.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class), _b), GenericTreeLayouter.SubtreeShape.class);
  }

  @Override
  public Comparator createFromSketchComparator() {
    return _delegee.j();
  }
}

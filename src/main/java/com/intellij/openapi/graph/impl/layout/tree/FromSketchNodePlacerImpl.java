/*
 * Presents an N_2 object as a FromSketchNodePlacer by forwarding each call. Arguments from the
 * public graph API are unwrapped with GraphBase.unwrap to the types the delegee's j overloads
 * take, and object results are wrapped back with GraphBase.wrap. The sketch comparator is returned
 * as the delegee gives it.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.DataMap;
import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.FromSketchNodePlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.Processor;

import j.q.NU;
import j.q.q.N_2;
import j.q.q.ju;
import j.t.i;
import j.t.u;
import j.t.w;

import java.util.Comparator;

public class FromSketchNodePlacerImpl extends GraphBase implements FromSketchNodePlacer {
  /**
   * All four methods call overloads named j on this one reference; which one runs is fixed at
   * compile time by the argument count and casts, such as (w, u) against (ju, NU, w).
   */
  private final N_2 _delegee;

  public FromSketchNodePlacerImpl(final N_2 delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node) {
    return (Processor) GraphBase.wrap(_delegee.j((ju) GraphBase.unwrap(_genericTreeLayouter, ju.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class)), Processor.class);
  }

  @Override
  public void determineChildConnectors(Node _node, DataMap _dataMap) {
    _delegee.j((w) GraphBase.unwrap(_node, w.class), (u) GraphBase.unwrap(_dataMap, u.class));
  }

  @Override
  public GenericTreeLayouter.SubtreeShape placeSubtree(DataProvider _dataProvider, DataProvider _dataProvider1, LayoutGraph _layoutGraph, Node _node, byte _b) {
    // The wrapped result is cast to SubtreeShape, which throws ClassCastException if the wrapper
    // does not implement it.
    return (GenericTreeLayouter.SubtreeShape) GraphBase.wrap(_delegee.j((i) GraphBase.unwrap(_dataProvider, i.class), (i) GraphBase.unwrap(_dataProvider1, i.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class), _b), GenericTreeLayouter.SubtreeShape.class);
  }

  @Override
  public Comparator createFromSketchComparator() {
    return _delegee.j();
  }
}

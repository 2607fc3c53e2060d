/*
 * Presents a g object as a FreePlacer; beyond what AbstractRotatableNodePlacerImpl supplies, it
 * only forwards processor creation.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.tree.FreePlacer;
import com.intellij.openapi.graph.layout.tree.GenericTreeLayouter;
import com.intellij.openapi.graph.layout.tree.Processor;

import j.q.NU;
import j.q.q.g;
import j.q.q.ju;
import j.t.w;

public class FreePlacerImpl extends AbstractRotatableNodePlacerImpl implements FreePlacer {
  private final g _delegee;

  public FreePlacerImpl(final g delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Processor createProcessor(GenericTreeLayouter _genericTreeLayouter, LayoutGraph _layoutGraph, Node _node) {
    // Layouter, graph and node are unwrapped to ju, NU and w in that order, and the returned
    // object is wrapped and cast to Processor.
    return (Processor) GraphBase.wrap(_delegee.j((ju) GraphBase.unwrap(_genericTreeLayouter, ju.class), (NU) GraphBase.unwrap(_layoutGraph, NU.class), (w) GraphBase.unwrap(_node, w.class)), Processor.class);
  }
}

/*
 * Presents an i object as a DoubleLinePlacer on top of AbstractRotatableNodePlacerImpl, forwarding
 * root alignment and the spacing ratio to the delegee.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.tree.AbstractRotatableNodePlacer;
import com.intellij.openapi.graph.layout.tree.DoubleLinePlacer;

import j.q.q.K;
import j.q.q.i;

public class DoubleLinePlacerImpl extends AbstractRotatableNodePlacerImpl implements DoubleLinePlacer {
  private final i _delegee;

  public DoubleLinePlacerImpl(final i delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public AbstractRotatableNodePlacer.RootAlignment getRootAlignment() {
    return (AbstractRotatableNodePlacer.RootAlignment) GraphBase.wrap(_delegee.j_8(), AbstractRotatableNodePlacer.RootAlignment.class);
  }

  @Override
  public void setRootAlignment(AbstractRotatableNodePlacer.RootAlignment _rootAlignment) {
    // The alignment wrapper is unwrapped to K before the call; getRootAlignment does the reverse
    // with GraphBase.wrap on the result of j_8.
    _delegee.j((K) GraphBase.unwrap(_rootAlignment, K.class));
  }

  @Override
  public double getDoubleLineSpacingRatio() {
    return _delegee.N_4();
  }

  @Override
  public void setDoubleLineSpacingRatio(double _v) {
    // The ratio is written with N(double) and read with N_4().
    _delegee.N(_v);
  }
}

/*
 * Presents a v object as a GridNodePlacer on top of AbstractRotatableNodePlacerImpl, forwarding
 * the from-sketch comparator and root alignment to the delegee.
 */
package com.intellij.openapi.graph.impl.layout.tree;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.tree.AbstractRotatableNodePlacer;
import com.intellij.openapi.graph.layout.tree.GridNodePlacer;

import j.q.q.K;
import j.q.q.v;

import java.util.Comparator;

public class GridNodePlacerImpl extends AbstractRotatableNodePlacerImpl implements GridNodePlacer {
  private final v _delegee;

  public GridNodePlacerImpl(final v delegee) {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public Comparator createFromSketchComparator() {
    return _delegee.j();
  }

  @Override
  public AbstractRotatableNodePlacer.RootAlignment getRootAlignment() {
    // The alignment is read from j_13 and wrapped; the setter unwraps to K and calls j(K), the
    // same call DoubleLinePlacerImpl makes on its own delegee.
    return (AbstractRotatableNodePlacer.RootAlignment) GraphBase.wrap(_delegee.j_13(), AbstractRotatableNodePlacer.RootAlignment.class);
  }

  @Override
  public void setRootAlignment(AbstractRotatableNodePlacer.RootAlignment _rootAlignment) {
    _delegee.j((K) GraphBase.unwrap(_rootAlignment, K.class));
  }
}

/*
 * Implements SequentialLayouter by forwarding to a wrapped Nv: the two layout calls unwrap the
 * graph to NU, and appendLayouter unwraps a single Layouter to jE. The list-based methods pass
 * List objects straight through with no unwrapping or wrapping, so their elements reach and leave
 * the delegate as they are.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.layout.SequentialLayouter;

import j.q.NU;
import j.q.Nv;
import j.q.jE;

import java.util.List;

public class SequentialLayouterImpl extends GraphBase implements SequentialLayouter {
  private final Nv _delegee;

  public SequentialLayouterImpl(final Nv delegee) {
    super(delegee);
    _delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph _layoutGraph) {
    return _delegee.canLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }

  public void doLayout(final LayoutGraph _layoutGraph) {
    _delegee.doLayout((NU)GraphBase.unwrap(_layoutGraph,NU.class));
  }

  public void appendLayouter(final Layouter _layouter) {
    _delegee.j((jE)GraphBase.unwrap(_layouter,jE.class));
  }

  public void appendLayouters(final List _list) {
    _delegee.t(_list);
  }

  public List getLayouters() {
    return _delegee.j();
  }

  public void setLayouters(final List _list) {
    _delegee.N(_list);
  }

  public void clearLayouterChain() {
    _delegee.j_4();
  }
}

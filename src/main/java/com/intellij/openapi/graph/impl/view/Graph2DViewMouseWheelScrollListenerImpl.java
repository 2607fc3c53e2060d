/*
 * Adapts a delegate of type ra to Graph2DViewMouseWheelScrollListener by forwarding each call to
 * the final _delegee set in the constructor. Views given to addToCanvas and removeFromCanvas are
 * unwrapped to jN through GraphBase.unwrap. Wheel events, flags and the modifier mask are passed
 * on unchanged.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.Graph2DViewMouseWheelScrollListener;

import j.Z.jN;
import j.Z.ra;

import java.awt.event.MouseWheelEvent;

public class Graph2DViewMouseWheelScrollListenerImpl extends GraphBase implements Graph2DViewMouseWheelScrollListener {
  private final ra _delegee;

  public Graph2DViewMouseWheelScrollListenerImpl(final ra delegee) {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void addToCanvas(Graph2DView graph2DView) {
    _delegee.j((jN) GraphBase.unwrap(graph2DView, jN.class));
  }

  @Override
  public void removeFromCanvas(Graph2DView graph2DView) {
    _delegee.N((jN) GraphBase.unwrap(graph2DView, jN.class));
  }

  @Override
  public void mouseWheelMoved(MouseWheelEvent mouseWheelEvent) {
    _delegee.mouseWheelMoved(mouseWheelEvent);
  }

  @Override
  public boolean isSmartScrollingEnabled() {
    return _delegee.j();
  }

  /**
   * j(boolean) and j(int) are different delegate overloads. The static type of the argument
   * decides whether smart scrolling or the horizontal modifier mask is set.
   */
  @Override
  public void setSmartScrollingEnabled(boolean b) {
    _delegee.j(b);
  }

  @Override
  public int getHorizontalScrollingModifierMask() {
    return _delegee.j_4();
  }

  @Override
  public void setHorizontalScrollingModifierMask(int i) {
    _delegee.j(i);
  }
}

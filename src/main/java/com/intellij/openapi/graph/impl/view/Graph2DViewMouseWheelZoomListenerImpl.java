/*
 * Adapts a delegate of type bs to Graph2DViewMouseWheelZoomListener by forwarding each call to the
 * final _delegee set in the constructor. Views for addToCanvas and removeFromCanvas are unwrapped
 * to jN, using N to attach and t to detach. Zoom limits, flags, the indicator color and wheel
 * events cross unchanged.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.Graph2DViewMouseWheelZoomListener;

import j.Z.bs;
import j.Z.jN;

import java.awt.Color;
import java.awt.event.MouseWheelEvent;

public class Graph2DViewMouseWheelZoomListenerImpl extends GraphBase implements Graph2DViewMouseWheelZoomListener
{
  private final bs _delegee;

  public Graph2DViewMouseWheelZoomListenerImpl(final bs delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public void addToCanvas(Graph2DView graph2DView)
  {
    _delegee.N((jN) GraphBase.unwrap(graph2DView, jN.class));
  }

  @Override
  public void removeFromCanvas(Graph2DView graph2DView)
  {
    _delegee.t((jN) GraphBase.unwrap(graph2DView, jN.class));
  }

  /**
   * N(boolean) sets this flag, while N(double) in setMaximumZoom is a separate overload. Likewise,
   * t(boolean) in setDownInZooming differs from t(jN) in removeFromCanvas.
   */
  @Override
  public void setLimitMinimumZoomByContentSize(boolean b)
  {
    _delegee.N(b);
  }

  @Override
  public boolean isLimitMinimumZoomByContentSize()
  {
    return _delegee.t();
  }

  @Override
  public void mouseWheelMoved(MouseWheelEvent mouseWheelEvent)
  {
    _delegee.mouseWheelMoved(mouseWheelEvent);
  }

  @Override
  public boolean isCenterZooming()
  {
    return _delegee.j();
  }

  @Override
  public void setCenterZooming(boolean b)
  {
    _delegee.j(b);
  }

  @Override
  public double getMaximumZoom()
  {
    return _delegee.N();
  }

  /**
   * Maximum zoom uses N() and N(double), and minimum uses j_4() and j(double). The values are
   * passed on without checks, so any rule that the minimum stays below the maximum lives in the
   * delegate.
   */
  @Override
  public void setMaximumZoom(double v)
  {
    _delegee.N(v);
  }

  @Override
  public double getMinimumZoom()
  {
    return _delegee.j_4();
  }

  @Override
  public void setMinimumZoom(double v)
  {
    _delegee.j(v);
  }

  @Override
  public boolean isDownInZooming()
  {
    return _delegee.N_4();
  }

  @Override
  public void setDownInZooming(boolean b)
  {
    _delegee.t(b);
  }

  /**
   * The indicator flag uses q, and the indicator color uses j(Color) and j_5().
   */
  @Override
  public void setZoomIndicatorShowing(boolean b)
  {
    _delegee.q(b);
  }

  @Override
  public boolean isZoomIndicatorShowing()
  {
    return _delegee.q();
  }

  @Override
  public void setZoomIndicatorColor(Color color)
  {
    _delegee.j(color);
  }

  @Override
  public Color getZoomIndicatorColor()
  {
    return _delegee.j_5();
  }
}

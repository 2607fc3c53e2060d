/*
 * Adapts a wrapped viewport configurator to ViewPortConfigurator. It forwards the scale, margin,
 * clip and size types, custom dimensions, and the bound graph and view. Setters reuse the delegate
 * names j and N, and Java picks the overload from the argument's static type: byte for the clip
 * and size types, int for the custom width and height, and double for the scale. The graph and
 * view go in unwrapped and come back wrapped.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.ViewPortConfigurator;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;

import j.Z.Pu;
import j.Z.jN;
import j.n.z;

public class ViewPortConfiguratorImpl extends GraphBase implements ViewPortConfigurator
{
  private final z delegee;

  public ViewPortConfiguratorImpl(final z delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public void configure(final Graph2DView v)
  {
    // The view is unwrapped to jN, the same type that setGraph2DView passes.
    delegee.j(unwrap(v, jN.class));
  }

  public void setScalingFactor(double factor)
  {
    delegee.j(factor);
  }

  public double getScalingFactor()
  {
    return delegee.j();
  }

  public void setMargin(int margin)
  {
    delegee.t(margin);
  }

  public int getMargin()
  {
    return delegee.j_4();
  }

  public void setClipType(byte clipType)
  {
    // clipType must stay a byte here. Widening it to int would select j(int), which
    // setCustomHeight uses.
    delegee.j(clipType);
  }

  public byte getClipType()
  {
    return delegee.j_5();
  }

  public void setSizeType(byte sizeType)
  {
    // Likewise, byte selects N(byte). An int would reach N(int), the method setCustomWidth uses.
    delegee.N(sizeType);
  }

  public byte getSizeType()
  {
    return delegee.N();
  }

  public void setCustomWidth(int customWidth)
  {
    delegee.N(customWidth);
  }

  public int getCustomWidth()
  {
    return delegee.t();
  }

  public void setCustomHeight(int customHeight)
  {
    delegee.j(customHeight);
  }

  public int getCustomHeight()
  {
    return delegee.N_4();
  }

  public void setGraph2DView(final Graph2DView value)
  {
    delegee.N(unwrap(value, jN.class));
  }

  public void setGraph2D(final Graph2D value)
  {
    delegee.j(unwrap(value, Pu.class));
  }

  public Graph2D getGraph2D()
  {
    return wrap(delegee.j_6(), Graph2D.class);
  }

  public Graph2DView getGraph2DView()
  {
    return wrap(delegee.j_7(), Graph2DView.class);
  }

}

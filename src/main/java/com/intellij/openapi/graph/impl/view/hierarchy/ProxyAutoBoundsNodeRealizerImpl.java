/*
 * Exposes a wrapped node realizer through ProxyAutoBoundsNodeRealizer, adding auto-bounds settings
 * on top of the forwarding inherited from ProxyShapeNodeRealizerImpl. The delegate is passed to
 * the superclass and also kept here with its own type, so inherited calls and the calls below
 * reach the same object. Insets and sizes are wrapped when read and unwrapped when set.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.impl.view.ProxyShapeNodeRealizerImpl;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.hierarchy.ProxyAutoBoundsNodeRealizer;

import j.N.a;
import j.Z.N.z;
import j.Z.qP;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public class ProxyAutoBoundsNodeRealizerImpl
  extends ProxyShapeNodeRealizerImpl
  implements ProxyAutoBoundsNodeRealizer
{
  private final z _delegee;

  public ProxyAutoBoundsNodeRealizerImpl( final z delegee )
  {
    super( delegee );
    this._delegee = delegee;
  }

  @Override
  public NodeRealizer createCopy( final NodeRealizer realizer )
  {
    // The given realizer is unwrapped to the delegate's realizer type before copying, and the copy
    // is wrapped back as a NodeRealizer.
    return (NodeRealizer)wrap( _delegee.j_35( (qP)unwrap( realizer, qP.class ) ), NodeRealizer.class );
  }

  @Override
  public YInsets getAutoBoundsInsets( )
  {
    return (YInsets)wrap( _delegee.j_6( ), YInsets.class );
  }

  @Override
  public void setAutoBoundsInsets( final Insets insets )
  {
    // AWT Insets go to the delegate unconverted, while the YInsets overload below must unwrap
    // first.
    _delegee.j( insets );
  }

  @Override
  public void setAutoBoundsInsets( final YInsets insets )
  {
    _delegee.j( (a)unwrap( insets, a.class ) );
  }

  @Override
  public boolean isAutoBoundsEnabled( )
  {
    return _delegee.j_4( );
  }

  @Override
  public void setAutoBoundsEnabled( final boolean enabled )
  {
    _delegee.j( enabled );
  }

  @Override
  public Rectangle2D getMinimalAutoBounds( )
  {
    // Returned without wrap, as a plain AWT rectangle.
    return _delegee.j_5( );
  }

  @Override
  public YDimension getMinimumSize( )
  {
    return (YDimension)wrap( _delegee.N( ), YDimension.class );
  }

  @Override
  public YDimension getMaximumSize( )
  {
    return (YDimension)wrap( _delegee.j( ), YDimension.class );
  }
}

/*
 * Exposes an engine background-renderer handle through the public DefaultBackgroundRenderer
 * interface. Image, colour, origin, mode and paint calls are forwarded as they are, while the view
 * is wrapped on read and unwrapped on write.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.Graph2DView;

import graphengine.view.BackgroundRendererHandle;
import graphengine.view.Graph2DViewHandle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;

public class DefaultBackgroundRendererImpl extends GraphBase implements DefaultBackgroundRenderer
{
  /**
   * The renderer handle is also passed to the GraphBase constructor. All public methods forward to
   * this typed copy.
   */
  private final BackgroundRendererHandle _delegee;

  public DefaultBackgroundRendererImpl(final BackgroundRendererHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public URL getImageResource()
  {
    return _delegee.getImageResource();
  }

  @Override
  public Graph2DView getView()
  {
    return (Graph2DView) GraphBase.wrap( _delegee.getView(), Graph2DView.class );
  }

  @Override
  public void setGraph2DView( Graph2DView _graph2DView )
  {
    // Unlike the edge-mode peer, which unwraps the view against the public Graph2DView class, this
    // passes the handle class Graph2DViewHandle to GraphBase.unwrap before the cast.
    _delegee.setGraph2DView( (Graph2DViewHandle) GraphBase.unwrap( _graph2DView, Graph2DViewHandle.class) );
  }

  @Override
  public void setImageResource( URL _url )
  {
    _delegee.setImageResource( _url);
  }

  @Override
  public void setImage( Image _image )
  {
    _delegee.setImage( _image);
  }

  @Override
  public Image getImage()
  {
    return _delegee.getImage();
  }

  @Override
  public void setColor( Color _color )
  {
    _delegee.setColor( _color);
  }

  @Override
  public Color getColor()
  {
    return _delegee.getColor();
  }

  @Override
  public void setImageOrigin( double _v, double _v1 )
  {
    _delegee.setImageOrigin( _v, _v1);
  }

  @Override
  public Point getImageOrigin()
  {
    return _delegee.getImageOrigin();
  }

  /**
   * The mode is a byte that passes through unchanged; what each value means is defined by the
   * engine.
   */
  @Override
  public void setMode( byte _b )
  {
    _delegee.setMode( _b);
  }

  @Override
  public byte getMode()
  {
    return _delegee.getMode();
  }

  /**
   * The graphics context and the four int arguments are forwarded in their given order, so the
   * engine alone decides how they are read.
   */
  @Override
  public void paint( Graphics2D _graphics2D, int _i, int _i1, int _i2, int _i3 )
  {
    _delegee.paint( _graphics2D, _i, _i1, _i2, _i3);
  }

}

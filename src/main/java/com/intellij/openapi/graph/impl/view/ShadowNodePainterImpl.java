/*
 * Adapts a bQ object to the public ShadowNodePainter interface: shadow color, shadow distances and
 * painting calls all go to that single delegee, with node realizers unwrapped and the painter
 * delegate wrapped through GraphBase.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ShadowNodePainter;

import j.Z.bQ;
import j.Z.qP;

import java.awt.Color;
import java.awt.Graphics2D;

public class ShadowNodePainterImpl extends GraphBase implements ShadowNodePainter
{
  /**
   * Also handed to the GraphBase constructor; it is kept here with its own type so that calls need
   * no cast.
   */
  private final bQ _delegee;

  public ShadowNodePainterImpl(final bQ delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public GenericNodeRealizer.Painter getPainterDelegate()
  {
    return (GenericNodeRealizer.Painter) GraphBase.wrap(_delegee.j(), GenericNodeRealizer.Painter.class);
  }

  public Color getShadowColor()
  {
    return _delegee.j_4();
  }

  public void setShadowColor(final Color _color)
  {
    _delegee.j(_color);
  }

  public int getShadowDistanceX()
  {
    return _delegee.N();
  }

  /**
   * The X and Y distances use different delegee setters, N(int) and j(int), so the two must not be
   * swapped.
   */
  public void setShadowDistanceX(final int _i)
  {
    _delegee.N(_i);
  }

  public int getShadowDistanceY()
  {
    return _delegee.j_5();
  }

  public void setShadowDistanceY(final int _i)
  {
    _delegee.j(_i);
  }

  public void setShadowDistance(final int _i, final int _i1)
  {
    _delegee.j(_i, _i1);
  }

  /**
   * Unwraps the realizer to its inherited type; paint and paintSloppy call different delegee
   * methods, N and j.
   */
  public void paint(final NodeRealizer _nodeRealizer, final Graphics2D _graphics2D)
  {
    _delegee.N((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _graphics2D);
  }

  public void paintSloppy(final NodeRealizer _nodeRealizer, final Graphics2D _graphics2D)
  {
    _delegee.j((qP) GraphBase.unwrap(_nodeRealizer, qP.class), _graphics2D);
  }
}

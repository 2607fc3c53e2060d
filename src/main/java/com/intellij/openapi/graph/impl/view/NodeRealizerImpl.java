/*
 * Adapts the NodeRealizer interface onto one delegee object, which the constructor stores in a
 * final field and also hands to the GraphBase superclass. Every method is a one-line forward to a
 * delegee method. Interface-typed arguments such as NodeRealizer, LineType, NodeLabel and NodePort
 * are first passed through GraphBase.unwrap with the matching delegee-side class. Interface-typed
 * results are passed through GraphBase.wrap with the interface class and then cast. Primitives,
 * Color, the java.awt.geom shapes, Graphics2D and the object streams go through unchanged. The
 * class keeps no state beyond the delegee, so call order, index ranges and null handling are
 * whatever the delegee's methods enforce.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.YList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.LineType;
import com.intellij.openapi.graph.view.MouseInputEditorProvider;
import com.intellij.openapi.graph.view.NodeLabel;
import com.intellij.openapi.graph.view.NodePort;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.SizeConstraintProvider;
import com.intellij.openapi.graph.view.hierarchy.AutoBoundsFeature;

import j.Z.bl;
import j.Z.bt;
import j.Z.qP;
import j.Z.qS;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class NodeRealizerImpl extends GraphBase implements NodeRealizer
{
  /**
   * The same object goes to the GraphBase constructor; holding it here with its concrete type lets
   * each method call it without a cast.
   */
  private final qP _delegee;

  public NodeRealizerImpl(final qP delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * The copy comes from the delegee and is returned through wrap, so callers get a NodeRealizer
   * rather than the delegee-side type.
   */
  public NodeRealizer createCopy()
  {
    return (NodeRealizer) GraphBase.wrap(this._delegee.j_7(), NodeRealizer.class);
  }

  /**
   * The argument is unwrapped to the delegee type before the call, and the delegee's result is
   * wrapped back to NodeRealizer.
   */
  public NodeRealizer createCopy(final NodeRealizer nr)
  {
    return (NodeRealizer) GraphBase.wrap(this._delegee.j_35((qP) GraphBase.unwrap(nr, qP.class)), NodeRealizer.class);
  }

  public Node getNode()
  {
    return (Node) GraphBase.wrap(this._delegee.j_8(), Node.class);
  }

  public void setFillColor(final Color color)
  {
    this._delegee.t(color);
  }

  public Color getFillColor()
  {
    return this._delegee.t_5();
  }

  public void setFillColor2(final Color color)
  {
    this._delegee.j_10(color);
  }

  public Color getFillColor2()
  {
    return this._delegee.h_4();
  }

  public void setLineColor(final Color color)
  {
    this._delegee.N(color);
  }

  public Color getLineColor()
  {
    return this._delegee.q_4();
  }

  public void setLineType(final LineType lt)
  {
    // The LineType must unwrap to the delegee's line type class before it can be passed on.
    this._delegee.j((bt) GraphBase.unwrap(lt, bt.class));
  }

  public LineType getLineType()
  {
    return (LineType) GraphBase.wrap(this._delegee.j_12(), LineType.class);
  }

  public void setTransparent(final boolean transparent)
  {
    this._delegee.h(transparent);
  }

  public boolean isTransparent()
  {
    return this._delegee.t_6();
  }

  /**
   * The text is forwarded as a plain String; no label object is created or looked up here.
   */
  public void setLabelText(final String text)
  {
    this._delegee.j(text);
  }

  public void repaint()
  {
    this._delegee.t_4();
  }

  public String getLabelText()
  {
    return this._delegee.j_13();
  }

  public NodeLabel createNodeLabel()
  {
    return (NodeLabel) GraphBase.wrap(this._delegee.j_14(), NodeLabel.class);
  }

  /**
   * setLabel and addLabel unwrap the label the same way but forward to different delegee methods,
   * so they are not interchangeable.
   */
  public void setLabel(final NodeLabel label)
  {
    this._delegee.N((qS) GraphBase.unwrap(label, qS.class));
  }

  public void addLabel(final NodeLabel label)
  {
    this._delegee.t((qS) GraphBase.unwrap(label, qS.class));
  }

  public void removeLabel(final NodeLabel label)
  {
    this._delegee.j((qS) GraphBase.unwrap(label, qS.class));
  }

  /**
   * The index is passed straight through; any range check is left to the delegee.
   */
  public void removeLabel(final int idx)
  {
    this._delegee.N(idx);
  }

  public NodeLabel getLabel()
  {
    return (NodeLabel) GraphBase.wrap(this._delegee.N_10(), NodeLabel.class);
  }

  public NodeLabel getLabel(final int idx)
  {
    return (NodeLabel) GraphBase.wrap(this._delegee.j_15(idx), NodeLabel.class);
  }

  public int labelCount()
  {
    return this._delegee.N_8();
  }

  /**
   * getPort and the port add and remove methods follow the label pattern: by-object calls unwrap
   * the port, by-index calls pass the int unchanged.
   */
  public NodePort getPort(final int idx)
  {
    return (NodePort) GraphBase.wrap(this._delegee.j(idx), NodePort.class);
  }

  public void addPort(final NodePort port)
  {
    this._delegee.N((bl) GraphBase.unwrap(port, bl.class));
  }

  public void removePort(final NodePort port)
  {
    this._delegee.j_17((bl) GraphBase.unwrap(port, bl.class));
  }

  public void removePort(final int idx)
  {
    this._delegee.j_16(idx);
  }

  public int portCount()
  {
    return this._delegee.j_18();
  }

  /**
   * Center coordinates and the corner coordinates from getX and getY come from separate delegee
   * getters; nothing is derived from width or height here.
   */
  public double getCenterX()
  {
    return this._delegee.n_3();
  }

  public double getCenterY()
  {
    return this._delegee.h_3();
  }

  public void setCenter(final double x, final double y)
  {
    this._delegee.q(x, y);
  }

  public void setCenterX(final double x)
  {
    this._delegee.n(x);
  }

  public void setCenterY(final double y)
  {
    this._delegee.q(y);
  }

  public double getX()
  {
    return this._delegee.t();
  }

  public double getY()
  {
    return this._delegee.q();
  }

  public void setLocation(final double x, final double y)
  {
    this._delegee.N(x, y);
  }

  public void setX(final double x)
  {
    this._delegee.h(x);
  }

  public void setY(final double y)
  {
    this._delegee.j_20(y);
  }

  public void moveBy(final double dx, final double dy)
  {
    this._delegee.h(dx, dy);
  }

  public double getWidth()
  {
    return this._delegee.N_6();
  }

  public double getHeight()
  {
    return this._delegee.j_9();
  }

  /**
   * The two setFrame overloads reach different delegee methods; the Rectangle2D form passes the
   * rectangle as given.
   */
  public void setFrame(final double x, final double y, final double width, final double height)
  {
    this._delegee.j_11(x, y, width, height);
  }

  public void setFrame(final Rectangle2D rect)
  {
    this._delegee.q(rect);
  }

  public void setSize(final double width, final double height)
  {
    this._delegee.t(width, height);
  }

  public void setWidth(final double width)
  {
    this._delegee.N(width);
  }

  public void setHeight(final double height)
  {
    this._delegee.t(height);
  }

  public void setVisible(final boolean visible)
  {
    this._delegee.q(visible);
  }

  public boolean isVisible()
  {
    return this._delegee.q_5();
  }

  public void setLayer(final byte layer)
  {
    this._delegee.j(layer);
  }

  public byte getLayer()
  {
    return this._delegee.j_21();
  }

  /**
   * This overload adds the recursive flag and forwards to a separate two-argument delegee method
   * from the single-argument setLayer.
   */
  public void setLayer(final byte layer, final boolean recursive)
  {
    this._delegee.j(layer, recursive);
  }

  public void setSelected(final boolean selected)
  {
    this._delegee.t(selected);
  }

  public boolean isSelected()
  {
    return this._delegee.h_5();
  }

  public AutoBoundsFeature getAutoBoundsFeature()
  {
    return (AutoBoundsFeature) GraphBase.wrap(this._delegee.j_22(), AutoBoundsFeature.class);
  }

  public SizeConstraintProvider getSizeConstraintProvider()
  {
    return (SizeConstraintProvider) GraphBase.wrap(this._delegee.j_23(), SizeConstraintProvider.class);
  }

  public MouseInputEditorProvider getMouseInputEditorProvider()
  {
    return (MouseInputEditorProvider) GraphBase.wrap(this._delegee.j_29(), MouseInputEditorProvider.class);
  }

  /**
   * Returned without wrap because the result is already a JDK geometry type.
   */
  public Rectangle2D.Double getBoundingBox()
  {
    return this._delegee.j_27();
  }

  public byte hotSpotHit(final double x, final double y)
  {
    return this._delegee.j(x, y);
  }

  /**
   * The end points and the caller's Point2D are all forwarded unchanged, and the boolean result
   * comes straight from the delegee.
   */
  public boolean findBBIntersection(final double x1, final double y1, final double x2, final double y2, final Point2D p)
  {
    return this._delegee.N(x1, y1, x2, y2, p);
  }

  public boolean findIntersection(final double x1, final double y1, final double x2, final double y2, final Point2D p)
  {
    return this._delegee.j(x1, y1, x2, y2, p);
  }

  /**
   * The caller's rectangle and layer go to the delegee as is; the one-argument overload reaches a
   * different delegee method.
   */
  public void calcUnionRect(final Rectangle2D target, final byte layer)
  {
    this._delegee.j(target, layer);
  }

  public void calcUnionRect(final Rectangle2D target)
  {
    this._delegee.j(target);
  }

  public boolean intersects(final double xmin, final double ymin, final double xmax, final double ymax)
  {
    return this._delegee.N(xmin, ymin, xmax, ymax);
  }

  public boolean contains(final double x, final double y)
  {
    return this._delegee.j_28(x, y);
  }

  public boolean isInBox(final double xmin, final double ymin, final double xmax, final double ymax)
  {
    return this._delegee.j(xmin, ymin, xmax, ymax);
  }

  /**
   * The deprecation warning is suppressed for this method; the delegee's list is wrapped back to
   * YList.
   */
  @SuppressWarnings({"deprecation"})
  public YList getPortCandidates(final double dist)
  {
    return (YList) GraphBase.wrap(this._delegee.j(dist), YList.class);
  }

  public void paintHotSpots(final Graphics2D gfx)
  {
    this._delegee.j(gfx);
  }

  /**
   * Each paint variant forwards the same Graphics2D to its own delegee method; this class sets no
   * state on the graphics context.
   */
  public void paintLayer(final Graphics2D gfx, final byte layer)
  {
    this._delegee.N(gfx, layer);
  }

  public void paintLayerSloppy(final Graphics2D gfx, final byte layer)
  {
    this._delegee.j(gfx, layer);
  }

  public void paintSloppy(final Graphics2D gfx)
  {
    this._delegee.b(gfx);
  }

  public void paint(final Graphics2D gfx)
  {
    this._delegee.h(gfx);
  }

  public void paintText(final Graphics2D gfx)
  {
    this._delegee.n(gfx);
  }

  public void paintPorts(final Graphics2D gfx)
  {
    this._delegee.t(gfx);
  }

  public void setEdgesDirty()
  {
    this._delegee.q_6();
  }

  /**
   * Both stream methods forward directly, so any IOException or ClassNotFoundException from the
   * delegee reaches the caller unchanged.
   */
  public void write(final ObjectOutputStream oos) throws IOException
  {
    this._delegee.j(oos);
  }

  public void read(final ObjectInputStream ois) throws IOException, ClassNotFoundException
  {
    this._delegee.j(ois);
  }
}

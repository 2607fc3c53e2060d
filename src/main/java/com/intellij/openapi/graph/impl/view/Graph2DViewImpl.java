/*
 * Adapts a delegate of type jN to the Graph2DView interface, so callers work only with the public
 * API types. Each method forwards to the single final _delegee, which the constructor sets and
 * also hands to GraphBase. Interface-typed arguments go through GraphBase.unwrap with the class
 * the delegate expects. Delegate results that are not plain Java or AWT values go through
 * GraphBase.wrap and are cast back to the interface type. The one exception is setCoarseGridColor,
 * which acts only on a JBGraph2DView delegate. The class keeps no state of its own, so call order
 * and side effects are those of the delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.anim.AnimationEvent;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.view.BackgroundRenderer;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DRenderer;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.HitInfoFactory;
import com.intellij.openapi.graph.view.View;
import com.intellij.openapi.graph.view.ViewChangeListener;
import com.intellij.openapi.graph.view.ViewControl;
import com.intellij.openapi.graph.view.ViewMode;
import com.intellij.openapi.graph.view.YLabel;

import j.Z.Pg;
import j.Z.Pu;
import j.Z.dW;
import j.Z.hI;
import j.Z.hP;
import j.Z.jN;
import j.Z.qp;
import j.Z.rv;
import j.Z.tB;
import j.Z.tx;
import j.j.A;
import j.q.jE;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;

public class Graph2DViewImpl extends GraphBase implements Graph2DView
{
  /**
   * The only field. It is final, so a wrapper stays bound to the delegate it was built with, and
   * getJComponent hands out this same object.
   */
  private final jN _delegee;

  /**
   * Gives the delegate to GraphBase and keeps its own typed reference, so each forwarding call
   * needs no cast.
   */
  public Graph2DViewImpl(final jN delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  /**
   * Returns the delegate itself, not a wrapper. The declared return type means jN must be a
   * JComponent, so Swing calls on the result act directly on the delegate.
   */
  @Override
  public JComponent getJComponent()
  {
    return _delegee;
  }

  @Override
  public boolean isOptimizedDrawingEnabled()
  {
    return _delegee.isOptimizedDrawingEnabled();
  }

  @Override
  public JPanel getGlassPane()
  {
    return _delegee.N();
  }

  @Override
  public void fitWorldRect()
  {
    _delegee.h();
  }

  @Override
  public void setFitContentOnResize(boolean b)
  {
    _delegee.n(b);
  }

  @Override
  public boolean getFitContentOnResize()
  {
    return _delegee.n();
  }

  @Override
  public void setBounds(int i, int i1, int i2, int i3)
  {
    _delegee.setBounds(i, i1, i2, i3);
  }

  /**
   * The control is unwrapped to hI before it is stored. getViewControl does the reverse with
   * GraphBase.wrap, so setting and getting go through the same pair of helpers.
   */
  @Override
  public void setViewControl(ViewControl viewControl)
  {
    _delegee.j((hI) GraphBase.unwrap(viewControl, hI.class));
  }

  @Override
  public ViewControl getViewControl()
  {
    return (ViewControl) GraphBase.wrap(_delegee.j_4(), ViewControl.class);
  }

  @Override
  public int getHorizontalScrollBarPolicy()
  {
    return _delegee.j_11();
  }

  @Override
  public int getVerticalScrollBarPolicy()
  {
    return _delegee.t_3();
  }

  /**
   * Horizontal and vertical policies use separate delegate calls, h(int) and t(int).
   * setScrollBarPolicy sets both at once through N(int, int).
   */
  @Override
  public void setHorizontalScrollBarPolicy(int i)
  {
    _delegee.h(i);
  }

  @Override
  public void setVerticalScrollBarPolicy(int i)
  {
    _delegee.t(i);
  }

  @Override
  public void setScrollBarPolicy(int i, int i1)
  {
    _delegee.N(i, i1);
  }

  @Override
  public boolean adjustScrollBarVisibility()
  {
    return _delegee.P();
  }

  @Override
  public boolean isValidateRoot()
  {
    return _delegee.isValidateRoot();
  }

  @Override
  public void addViewMode(ViewMode viewMode)
  {
    _delegee.N((tB) GraphBase.unwrap(viewMode, tB.class));
  }

  @Override
  public void removeViewMode(ViewMode viewMode)
  {
    _delegee.j((tB) GraphBase.unwrap(viewMode, tB.class));
  }

  /**
   * Unlike the single-object getters, the iterator is returned directly and is not passed through
   * GraphBase.wrap.
   */
  @Override
  public Iterator getViewModes()
  {
    return _delegee.j_13();
  }

  @Override
  public boolean isInputSuppressed()
  {
    return _delegee.b();
  }

  @Override
  public void setInputSuppressed(boolean b)
  {
    _delegee.q(b);
  }

  /**
   * Delegate methods are overloaded by parameter type, and Java picks the overload from the static
   * argument type. Here t(boolean) sets grid mode, while t(int), t(double) and t(Pg) elsewhere in
   * this class are separate calls. Changing a parameter type in this wrapper would silently reach
   * a different delegate method.
   */
  @Override
  public void setGridMode(boolean b)
  {
    _delegee.t(b);
  }

  @Override
  public void setGridVisible(boolean b)
  {
    _delegee.j(b);
  }

  @Override
  public boolean getGridMode()
  {
    return _delegee.h_3();
  }

  @Override
  public boolean isGridVisible()
  {
    return _delegee.j_14();
  }

  @Override
  public void setGridResolution(double v)
  {
    _delegee.j(v);
  }

  @Override
  public double getGridResolution()
  {
    return _delegee.N_5();
  }

  /**
   * q(int) sets the grid type, while q(boolean) in setInputSuppressed and q(Graphics2D) in
   * paintVisibleContent are separate delegate methods that share the name.
   */
  @Override
  public void setGridType(int i)
  {
    _delegee.q(i);
  }

  @Override
  public int getGridType()
  {
    return _delegee.N_6();
  }

  @Override
  public void setGridColor(Color color)
  {
    _delegee.j(color);
  }

  /**
   * A JBGraph2DView delegate supplies its own coarse color. Any other delegate falls back to
   * j_15(), the same call getGridColor makes, so both getters then return the same color.
   */
  @Override
  public Color getCoarseGridColor()
  {
    if (_delegee instanceof JBGraph2DView) {
      return ((JBGraph2DView) (_delegee)).getCoarseGridColor();
    }

    return _delegee.j_15();
  }

  /**
   * Only a JBGraph2DView delegate receives the color. For any other delegate the call has no
   * effect, and getCoarseGridColor keeps returning the grid color.
   */
  @Override
  public void setCoarseGridColor(Color coarseGridColor)
  {
    if (_delegee instanceof JBGraph2DView) {
      ((JBGraph2DView) (_delegee)).setCoarseGridColor(coarseGridColor);
    }
  }

  @Override
  public Color getGridColor()
  {
    return _delegee.j_15();
  }

  /**
   * The int form goes to j(int, int, int, int), while setWorldRect2D uses N with four doubles.
   * updateView with four doubles calls j(double, double, double, double), so the int and double
   * forms of j reach different delegate methods.
   */
  @Override
  public void setWorldRect(int i, int i1, int i2, int i3)
  {
    _delegee.j(i, i1, i2, i3);
  }

  @Override
  public Rectangle getWorldRect()
  {
    return _delegee.j_16();
  }

  @Override
  public void setWorldRect2D(double v, double v1, double v2, double v3)
  {
    _delegee.N(v, v1, v2, v3);
  }

  @Override
  public Rectangle2D getWorldRect2D()
  {
    return _delegee.j_17();
  }

  @Override
  public JComponent getCanvasComponent()
  {
    return _delegee.N_7();
  }

  @Override
  public Image getImage()
  {
    return _delegee.j_19();
  }

  /**
   * The no-argument form calls N_8(), and fitContent(boolean) calls b(boolean), passing the flag
   * on unchanged.
   */
  @Override
  public void fitContent()
  {
    _delegee.N_8();
  }

  @Override
  public void fitContent(boolean b)
  {
    _delegee.b(b);
  }

  @Override
  public int getContentPolicy()
  {
    return _delegee.q();
  }

  @Override
  public void setContentPolicy(int i)
  {
    _delegee.j(i);
  }

  @Override
  public Rectangle calculateContentBounds()
  {
    return _delegee.N_9();
  }

  @Override
  public void fitRectangle(Rectangle rectangle)
  {
    _delegee.j(rectangle);
  }

  @Override
  public Dimension getCanvasSize()
  {
    return _delegee.N_10();
  }

  @Override
  public void paintVisibleContent(Graphics2D graphics2D)
  {
    _delegee.q(graphics2D);
  }

  @Override
  public void setCenter(double v, double v1)
  {
    _delegee.N(v, v1);
  }

  @Override
  public Point2D getCenter()
  {
    return _delegee.N_11();
  }

  @Override
  public Dimension getViewSize()
  {
    return _delegee.j_20();
  }

  /**
   * Three update forms reach three delegate calls: j_7() for the whole view, N(Rectangle2D) for
   * one area, and j with four doubles for an area given as numbers.
   */
  @Override
  public void updateView()
  {
    _delegee.j_7();
  }

  @Override
  public void updateView(Rectangle2D rectangle2D)
  {
    _delegee.N(rectangle2D);
  }

  @Override
  public void updateView(double v, double v1, double v2, double v3)
  {
    _delegee.j(v, v1, v2, v3);
  }

  @Override
  public void updateWorldRect()
  {
    _delegee.q_3();
  }

  @Override
  public double getZoom()
  {
    return _delegee.j_21();
  }

  /**
   * The zoom value is passed on unchanged. Any limit or rounding is up to the delegate's
   * t(double).
   */
  @Override
  public void setZoom(double v)
  {
    _delegee.t(v);
  }

  @Override
  public void zoomToArea(double v, double v1, double v2, double v3)
  {
    _delegee.t(v, v1, v2, v3);
  }

  @Override
  public void setViewCursor(Cursor cursor)
  {
    _delegee.j(cursor);
  }

  @Override
  public Cursor getViewCursor()
  {
    return _delegee.j_22();
  }

  /**
   * The delegate's graph is wrapped as Graph2D here. setGraph2D unwraps the argument to Pu before
   * handing it over.
   */
  @Override
  public Graph2D getGraph2D()
  {
    return (Graph2D) GraphBase.wrap(_delegee.j_8(), Graph2D.class);
  }

  @Override
  public void setGraph2D(Graph2D graph2D)
  {
    _delegee.N((Pu) GraphBase.unwrap(graph2D, Pu.class));
  }

  @Override
  public HitInfoFactory getHitInfoFactory()
  {
    return (HitInfoFactory) GraphBase.wrap(_delegee.j_23(), HitInfoFactory.class);
  }

  @Override
  public void setHitInfoFactory(HitInfoFactory hitInfoFactory)
  {
    _delegee.j((hP) GraphBase.unwrap(hitInfoFactory, hP.class));
  }

  @Override
  public void setDrawingMode(int i)
  {
    _delegee.N(i);
  }

  /**
   * The Rectangle form goes to N(Rectangle), and setSelectionBoxBounds2D goes to j(Rectangle2D).
   * updateView(Rectangle2D) uses N(Rectangle2D), so the method name alone does not tell which
   * delegate overload runs.
   */
  @Override
  public void setSelectionBoxBounds(Rectangle rectangle)
  {
    _delegee.N(rectangle);
  }

  @Override
  public void setSelectionBoxBounds2D(Rectangle2D rectangle2D)
  {
    _delegee.j(rectangle2D);
  }

  @Override
  public void showPopup(JPopupMenu jPopupMenu, double v, double v1)
  {
    _delegee.j(jPopupMenu, v, v1);
  }

  @Override
  public Frame getFrame()
  {
    return _delegee.j_5();
  }

  @Override
  public void closeLabelEditor(boolean b)
  {
    _delegee.h(b);
  }

  /**
   * Every openLabelEditor overload unwraps the label to qp and passes coordinates, listener and
   * flags on in the same order to the matching j overload. The Centered variants call N instead,
   * with the same argument lists.
   */
  @Override
  public void openLabelEditor(YLabel yLabel, double v, double v1)
  {
    _delegee.j((qp) GraphBase.unwrap(yLabel, qp.class), v, v1);
  }

  @Override
  public void openLabelEditor(YLabel yLabel, double v, double v1, PropertyChangeListener propertyChangeListener)
  {
    _delegee.j((qp) GraphBase.unwrap(yLabel, qp.class), v, v1, propertyChangeListener);
  }

  @Override
  public void openLabelEditor(YLabel yLabel, double v, double v1, PropertyChangeListener propertyChangeListener, boolean b)
  {
    _delegee.j((qp) GraphBase.unwrap(yLabel, qp.class), v, v1, propertyChangeListener, b);
  }

  @Override
  public void openLabelEditor(YLabel yLabel, double v, double v1, PropertyChangeListener propertyChangeListener, boolean b, boolean b1)
  {
    _delegee.j((qp) GraphBase.unwrap(yLabel, qp.class), v, v1, propertyChangeListener, b, b1);
  }

  @Override
  public void openLabelEditorCentered(YLabel yLabel, double v, double v1, PropertyChangeListener propertyChangeListener, boolean b)
  {
    _delegee.N((qp) GraphBase.unwrap(yLabel, qp.class), v, v1, propertyChangeListener, b);
  }

  @Override
  public void openLabelEditorCentered(YLabel yLabel, double v, double v1, PropertyChangeListener propertyChangeListener, boolean b, boolean b1)
  {
    _delegee.N((qp) GraphBase.unwrap(yLabel, qp.class), v, v1, propertyChangeListener, b, b1);
  }

  @Override
  public Component getComponent()
  {
    return _delegee.j_6();
  }

  @Override
  public Rectangle getVisibleRect()
  {
    return _delegee.getVisibleRect();
  }

  @Override
  public Rectangle2D getVisibleRect2D()
  {
    return _delegee.N_12();
  }

  @Override
  public void print(Graphics graphics)
  {
    _delegee.print(graphics);
  }

  /**
   * Both setViewPoint forms call a delegate method named j, and the int or double argument types
   * select the overload.
   */
  @Override
  public void setViewPoint(int i, int i1)
  {
    _delegee.j(i, i1);
  }

  @Override
  public void setViewPoint2D(double v, double v1)
  {
    _delegee.j(v, v1);
  }

  @Override
  public Point getViewPoint()
  {
    return _delegee.j_24();
  }

  @Override
  public Point2D getViewPoint2D()
  {
    return _delegee.j_25();
  }

  /**
   * The delegate's current view is wrapped as View before it is returned.
   */
  @Override
  public View getCurrentView()
  {
    return (View) GraphBase.wrap(_delegee.j(), View.class);
  }

  @Override
  public void addViewChangeListener(ViewChangeListener viewChangeListener)
  {
    _delegee.j((dW) GraphBase.unwrap(viewChangeListener, dW.class));
  }

  /**
   * Foreground drawables use N to add and j to remove. Background drawables use q to add and t to
   * remove. Both collections come back as the delegate returns them, without wrapping.
   */
  @Override
  public void addDrawable(Drawable drawable)
  {
    _delegee.N((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public Collection getDrawables()
  {
    return _delegee.N_13();
  }

  @Override
  public void removeDrawable(Drawable drawable)
  {
    _delegee.j((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public void addBackgroundDrawable(Drawable drawable)
  {
    _delegee.q((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public Collection getBackgroundDrawables()
  {
    return _delegee.j_27();
  }

  @Override
  public void removeBackgroundDrawable(Drawable drawable)
  {
    _delegee.t((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public Graph2DRenderer getGraph2DRenderer()
  {
    return (Graph2DRenderer) GraphBase.wrap(_delegee.j_28(), Graph2DRenderer.class);
  }

  @Override
  public void setGraph2DRenderer(Graph2DRenderer graph2DRenderer)
  {
    _delegee.j((rv) GraphBase.unwrap(graph2DRenderer, rv.class));
  }

  @Override
  public void setPaintDetailThreshold(double v)
  {
    _delegee.N(v);
  }

  @Override
  public double getPaintDetailThreshold()
  {
    return _delegee.t_4();
  }

  /**
   * World-to-view conversions take a double and return an int pixel coordinate. The reverse
   * methods take an int and return a double, and X and Y use separate delegate calls.
   */
  @Override
  public int toViewCoordX(double v)
  {
    return _delegee.N_14(v);
  }

  @Override
  public int toViewCoordY(double v)
  {
    return _delegee.j_29(v);
  }

  @Override
  public double toWorldCoordX(int i)
  {
    return _delegee.N_15(i);
  }

  @Override
  public double toWorldCoordY(int i)
  {
    return _delegee.j_30(i);
  }

  @Override
  public void setBackgroundRenderer(BackgroundRenderer backgroundRenderer)
  {
    _delegee.j((tx) GraphBase.unwrap(backgroundRenderer, tx.class));
  }

  @Override
  public BackgroundRenderer getBackgroundRenderer()
  {
    return (BackgroundRenderer) GraphBase.wrap(_delegee.j_31(), BackgroundRenderer.class);
  }

  /**
   * The event is unwrapped to A before it reaches the delegate, so the view reacts to animation
   * events the same way the delegate does.
   */
  @Override
  public void animationPerformed(AnimationEvent animationEvent)
  {
    _delegee.j((A) GraphBase.unwrap(animationEvent, A.class));
  }

  @Override
  public boolean isFocusTraversable()
  {
    return _delegee.isFocusTraversable();
  }

  @Override
  public void setToolTipText(String s)
  {
    _delegee.setToolTipText(s);
  }

  @Override
  public JToolTip createToolTip()
  {
    return _delegee.createToolTip();
  }

  /**
   * The double, the point and the flag are forwarded unchanged and in the same order.
   */
  @Override
  public void focusView(double v, Point2D point2D, boolean b)
  {
    _delegee.j(v, point2D, b);
  }

  @Override
  public boolean isAntialiasedPainting()
  {
    return _delegee.N_16();
  }

  @Override
  public void setAntialiasedPainting(boolean b)
  {
    _delegee.N(b);
  }

  @Override
  public void registerKeyboardAction(ActionListener actionListener, String s, KeyStroke KeyStroke, int i)
  {
    _delegee.registerKeyboardAction(actionListener, s, KeyStroke, i);
  }

  @Override
  public void registerKeyboardAction(ActionListener actionListener, KeyStroke KeyStroke, int i)
  {
    _delegee.registerKeyboardAction(actionListener, KeyStroke, i);
  }

  @Override
  public void unregisterKeyboardAction(KeyStroke KeyStroke)
  {
    _delegee.unregisterKeyboardAction(KeyStroke);
  }

  @Override
  public void requestFocus()
  {
    _delegee.requestFocus();
  }

  /**
   * Hints are handed to the delegate as they are. getRenderingHints returns whatever the
   * delegate's j_32() holds.
   */
  @Override
  public void setRenderingHints(RenderingHints renderingHints)
  {
    _delegee.j(renderingHints);
  }

  @Override
  public RenderingHints getRenderingHints()
  {
    return _delegee.j_32();
  }

  /**
   * applyLayout and applyLayoutAnimated both unwrap the layouter to jE. They differ only in the
   * delegate overload called, N here and j in the animated form.
   */
  @Override
  public void applyLayout(Layouter layouter)
  {
    _delegee.N((jE) GraphBase.unwrap(layouter, jE.class));
  }

  @Override
  public void applyLayoutAnimated(Layouter layouter)
  {
    _delegee.j((jE) GraphBase.unwrap(layouter, jE.class));
  }
}

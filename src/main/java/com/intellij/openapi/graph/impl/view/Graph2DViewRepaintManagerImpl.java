/*
 * Adapts a delegate of type b5 to Graph2DViewRepaintManager by forwarding each call to the final
 * _delegee set in the constructor. Drawables, edge realizers and node realizers are unwrapped to
 * Pg, qZ and qP before being added or removed. The view is wrapped back as Graph2DView. Animation
 * events are unwrapped to A, so the delegate receives them directly.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.anim.AnimationEvent;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Drawable;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.Graph2DViewRepaintManager;
import com.intellij.openapi.graph.view.NodeRealizer;

import j.Z.Pg;
import j.Z.b5;
import j.Z.qP;
import j.Z.qZ;
import j.j.A;

public class Graph2DViewRepaintManagerImpl extends GraphBase implements Graph2DViewRepaintManager
{
  private final b5 _delegee;

  public Graph2DViewRepaintManagerImpl(final b5 delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public Graph2DView getView()
  {
    return (Graph2DView) GraphBase.wrap(_delegee.j(), Graph2DView.class);
  }

  /**
   * The add and remove overloads use the delegate's j and N in a pattern that is not uniform.
   * Drawables and node realizers are added with j and removed with N, while edge realizers are
   * added with N and removed with j.
   */
  @Override
  public void add(Drawable drawable)
  {
    _delegee.j((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public void remove(Drawable drawable)
  {
    _delegee.N((Pg) GraphBase.unwrap(drawable, Pg.class));
  }

  @Override
  public void add(EdgeRealizer edgeRealizer)
  {
    _delegee.N((qZ) GraphBase.unwrap(edgeRealizer, qZ.class));
  }

  @Override
  public void remove(EdgeRealizer edgeRealizer)
  {
    _delegee.j((qZ) GraphBase.unwrap(edgeRealizer, qZ.class));
  }

  @Override
  public void add(NodeRealizer nodeRealizer)
  {
    _delegee.j((qP) GraphBase.unwrap(nodeRealizer, qP.class));
  }

  @Override
  public void remove(NodeRealizer nodeRealizer)
  {
    _delegee.N((qP) GraphBase.unwrap(nodeRealizer, qP.class));
  }

  @Override
  public void removeAll()
  {
    _delegee.t();
  }

  @Override
  public void animationPerformed(AnimationEvent animationEvent)
  {
    _delegee.j((A) GraphBase.unwrap(animationEvent, A.class));
  }

  /**
   * invalidate, updateView and update map to three distinct delegate calls, N(), q() and j_4().
   * None of them takes arguments, and the wrapper adds no ordering of its own.
   */
  @Override
  public void invalidate()
  {
    _delegee.N();
  }

  @Override
  public void updateView()
  {
    _delegee.q();
  }

  @Override
  public void update()
  {
    _delegee.j_4();
  }

  @Override
  public boolean getForceGlobalUpdate()
  {
    return _delegee.j_5();
  }

  /**
   * j(boolean) sets the flag that getForceGlobalUpdate reads back through j_5().
   */
  @Override
  public void setForceGlobalUpdate(boolean b)
  {
    _delegee.j(b);
  }
}

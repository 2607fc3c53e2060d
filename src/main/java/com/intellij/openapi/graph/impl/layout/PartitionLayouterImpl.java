/*
 * Adapts a partition layout stage and its pluggable strategies to the public PartitionLayouter
 * API. Each public method converts its arguments with GraphBase.unwrap, calls the held delegate,
 * and converts any returned object back with GraphBase.wrap, so callers deal only with public
 * interfaces. The outer class configures three strategies: a partition finder, a partition placer
 * and an inter-edge router. The nested classes adapt concrete kinds of these strategies in the
 * same way. None of the classes keeps state besides its delegate, so every setting lives in the
 * wrapped objects and is read back from them.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.NodeMap;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.ComponentLayouter;
import com.intellij.openapi.graph.layout.LayoutGraph;
import com.intellij.openapi.graph.layout.PartitionLayouter;
import com.intellij.openapi.graph.layout.router.ChannelEdgeRouter;
import com.intellij.openapi.graph.layout.router.OrthogonalEdgeRouter;
import com.intellij.openapi.graph.layout.router.polyline.EdgeRouter;

import j.q.NL;
import j.q.NU;
import j.q.P.j.ja;
import j.q.P.j8;
import j.q.P.jA;
import j.q.je;
import j.q.jm;
import j.q.jt;
import j.q.jz;
import j.q.p;
import j.q.tM;
import j.q.t_;
import j.q.tk;
import j.q.ts;
import j.t.i;
import j.t.o;

public class PartitionLayouterImpl extends AbstractLayoutStageImpl implements PartitionLayouter
{
  /**
   * Typed reference to the same object handed to the superclass, kept so the stage-specific
   * methods can be called without casting.
   */
  private final je _delegee;

  public PartitionLayouterImpl(final je delegee)
  {
    // The base class receives the same delegate, so inherited behaviour and the methods here act
    // on one object.
    super(delegee);
    this._delegee = delegee;
  }


  public boolean canLayout(final LayoutGraph LayoutGraph)
  {
    // The cast assumes GraphBase.unwrap yields the delegate's graph type for any LayoutGraph
    // passed in.
    return _delegee.canLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }

  public void doLayout(final LayoutGraph LayoutGraph)
  {
    _delegee.doLayout((NU) GraphBase.unwrap(LayoutGraph, NU.class));
  }

  public PartitionLayouter.PartitionFinder getPartitionFinder()
  {
    // The finder is not stored here; every call wraps whatever the delegate currently holds.
    return (PartitionLayouter.PartitionFinder) GraphBase.wrap(_delegee.j_5(), PartitionLayouter.PartitionFinder.class);
  }

  public void setPartitionFinder(final PartitionLayouter.PartitionFinder PartitionFinder)
  {
    // The cast converts the argument and also picks which overloaded j method of the delegate
    // runs; setPartitionPlacer and setInterEdgeRouter call the same method name and differ only by
    // argument type.
    _delegee.j((t_) GraphBase.unwrap(PartitionFinder, t_.class));
  }

  public PartitionLayouter.PartitionPlacer getPartitionPlacer()
  {
    return (PartitionLayouter.PartitionPlacer) GraphBase.wrap(_delegee.j_6(), PartitionLayouter.PartitionPlacer.class);
  }

  public void setPartitionPlacer(final PartitionLayouter.PartitionPlacer PartitionPlacer)
  {
    _delegee.j((NL) GraphBase.unwrap(PartitionPlacer, NL.class));
  }

  public PartitionLayouter.InterEdgeRouter getInterEdgeRouter()
  {
    return (PartitionLayouter.InterEdgeRouter) GraphBase.wrap(_delegee.j_7(), PartitionLayouter.InterEdgeRouter.class);
  }

  public void setInterEdgeRouter(final PartitionLayouter.InterEdgeRouter InterEdgeRouter)
  {
    _delegee.j((jz) GraphBase.unwrap(InterEdgeRouter, jz.class));
  }

  /**
   * Placer adapter whose component layouter can be read and replaced, besides placing partitions.
   */
  public static class ComponentPartitionPlacerImpl extends GraphBase implements ComponentPartitionPlacer
  {
    private final tk _delegee;

    public ComponentPartitionPlacerImpl(final tk delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }


    public void placePartitions(final LayoutGraph layoutGraph, final DataProvider dpKey, final DataProvider dpKey1)
    {
      // Both data providers are unwrapped separately and passed in the same order, dpKey before
      // dpKey1; swapping them would swap their roles in the delegate.
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(dpKey, i.class), (i) GraphBase.unwrap(dpKey1, i.class));
    }

    public ComponentLayouter getComponentLayouter()
    {
      return (ComponentLayouter) GraphBase.wrap(_delegee.j(), ComponentLayouter.class);
    }

    public void setComponentLayouter(final ComponentLayouter ComponentLayouter)
    {
      _delegee.j((jt) GraphBase.unwrap(ComponentLayouter, jt.class));
    }
  }

  /**
   * Finder adapter with lower and upper bounds on the number of partitions.
   */
  public static class EdgeBetweennessPartitionFinderImpl extends GraphBase implements EdgeBetweennessPartitionFinder
  {
    private final jm _delegee;

    public EdgeBetweennessPartitionFinderImpl(final jm delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }
    public void findPartitions(final LayoutGraph layoutGraph, final NodeMap nodeMap)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (o) GraphBase.unwrap(nodeMap, o.class));
    }

    public int getMaximumPartitionCount()
    {
      // The accessor pairs cross over: the maximum is read with N() and written with j(int), while
      // the minimum is read with j() and written with N(int). Swapping the calls would silently
      // change the other bound.
      return _delegee.N();
    }

    public void setMaximumPartitionCount(final int value)
    {
      _delegee.j(value);
    }

    public int getMinimumPartitionCount()
    {
      return _delegee.j();
    }

    public void setMinimumPartitionCount(final int value)
    {
      _delegee.N(value);
    }
  }

  /**
   * Router adapter that also carries a data provider key for selected edges and a replaceable
   * orthogonal edge router.
   */
  public static class OrthogonalInterEdgeRouterImpl extends GraphBase implements OrthogonalInterEdgeRouter
  {
    private final tM _delegee;

    public OrthogonalInterEdgeRouterImpl(final tM delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    public Object getSelectedEdgesDpKey()
    {
      // The key is wrapped as plain Object, so the caller gets no narrower type back.
      return GraphBase.wrap(_delegee.j(), Object.class);
    }

    public void setSelectedEdgesDpKey(final Object _selectedEdgesDpKey)
    {
      // Unwrapping to Object lets any key type through; its static type Object is what selects
      // this overload of j.
      _delegee.j(GraphBase.unwrap(_selectedEdgesDpKey, Object.class));
    }
    public void routeInterEdges(final LayoutGraph layoutGraph, final DataProvider bends, final DataProvider ports)
    {
      // Graph, bends provider and ports provider are unwrapped one by one and passed in that
      // order.
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(bends, i.class), (i) GraphBase.unwrap(ports, i.class));
    }

    public OrthogonalEdgeRouter getOrthogonalEdgeRouter()
    {
      return (OrthogonalEdgeRouter) GraphBase.wrap(_delegee.j_4(), OrthogonalEdgeRouter.class);
    }

    public void setOrthogonalEdgeRouter(final OrthogonalEdgeRouter edgeRouter)
    {
      // The cast to the router type selects the router overload of j rather than the Object
      // overload used by setSelectedEdgesDpKey.
      _delegee.j((jA) GraphBase.unwrap(edgeRouter, jA.class));
    }
  }

  /**
   * Polyline router adapter; unlike the orthogonal one, it adds a flag that limits routing to
   * inter-edges.
   */
  public static class PolylineInterEdgeRouterImpl extends GraphBase implements PolylineInterEdgeRouter
  {
    private final ts _delegee;

    public PolylineInterEdgeRouterImpl(final ts delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    public Object getSelectedEdgesDpKey()
    {
      return GraphBase.wrap(_delegee.j(), Object.class);
    }

    public void setSelectedEdgesDpKey(final Object _selectedEdgesDpKey)
    {
      _delegee.j(GraphBase.unwrap(_selectedEdgesDpKey, Object.class));
    }

    public boolean isRouteInterEdgesOnly()
    {
      // The flag is read through j_4() here, while the router getter uses j_5(); the accessor
      // names differ from OrthogonalInterEdgeRouterImpl.
      return _delegee.j_4();
    }

    public void setRouteInterEdgesOnly(final boolean value)
    {
      // A boolean argument selects the flag overload of j; the Object and router setters share
      // that method name.
      _delegee.j(value);
    }
    public void routeInterEdges(final LayoutGraph layoutGraph, final DataProvider bends, final DataProvider ports)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(bends, i.class), (i) GraphBase.unwrap(ports, i.class));
    }

    public EdgeRouter getEdgeRouter()
    {
      return (EdgeRouter) GraphBase.wrap(_delegee.j_5(), EdgeRouter.class);
    }

    public void setEdgeRouter(final EdgeRouter edgeRouter)
    {
      _delegee.j((ja) GraphBase.unwrap(edgeRouter, ja.class));
    }
  }

  /**
   * Channel router adapter exposing an inter-edge flag, an inter-edge key, a channel router and a
   * margin.
   */
  public static class ChannelInterEdgeRouterImpl extends GraphBase implements ChannelInterEdgeRouter
  {
    private final p _delegee;

    public ChannelInterEdgeRouterImpl(final p delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    public boolean isRouteInterEdgesOnly()
    {
      return _delegee.j();
    }

    public void setRouteInterEdgesOnly(final boolean value)
    {
      _delegee.j(value);
    }

    public Object getInterEdgeDPKey()
    {
      return GraphBase.wrap(_delegee.j_4(), Object.class);
    }

    public void setInterEdgeDPKey(final Object dpkey)
    {
      // The setters of this class all call j and differ only by parameter type: boolean, Object,
      // channel router and double. The static argument type decides which setting changes.
      _delegee.j(GraphBase.unwrap(dpkey, Object.class));
    }

    public ChannelEdgeRouter getChannelEdgeRouter()
    {
      return (ChannelEdgeRouter) GraphBase.wrap(_delegee.j_5(), ChannelEdgeRouter.class);
    }

    public void setChannelEdgeRouter(final ChannelEdgeRouter channelEdgeRouter)
    {
      _delegee.j((j8) GraphBase.unwrap(channelEdgeRouter, j8.class));
    }

    public double getMargin()
    {
      return _delegee.j_6();
    }

    public void setMargin(final double value)
    {
      // Because the parameter is double, an int margin passed by a caller is widened before the
      // call and still reaches the double overload.
      _delegee.j(value);
    }

    public void routeInterEdges(final LayoutGraph layoutGraph, final DataProvider bends, final DataProvider ports)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(bends, i.class), (i) GraphBase.unwrap(ports, i.class));
    }
  }

  /**
   * General router adapter offering only the routing call.
   */
  public static class InterEdgeRouterImpl extends GraphBase implements InterEdgeRouter
  {
    private final jz _delegee;

    public InterEdgeRouterImpl(final jz delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }
    public void routeInterEdges(final LayoutGraph layoutGraph, final DataProvider bends, final DataProvider ports)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(bends, i.class), (i) GraphBase.unwrap(ports, i.class));
    }
  }

  /**
   * General placer adapter offering only placePartitions.
   */
  public static class PartitionPlacerImpl extends GraphBase implements PartitionPlacer
  {
    private final NL _delegee;

    public PartitionPlacerImpl(final NL delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }
    public void placePartitions(final LayoutGraph layoutGraph, final DataProvider dpKey, final DataProvider dpKey1)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (i) GraphBase.unwrap(dpKey, i.class), (i) GraphBase.unwrap(dpKey1, i.class));
    }
  }

  /**
   * General finder adapter offering only findPartitions.
   */
  public static class PartitionFinderImpl extends GraphBase implements PartitionFinder
  {
    private final t_ _delegee;

    public PartitionFinderImpl(final t_ delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    public void findPartitions(final LayoutGraph layoutGraph, final NodeMap nodeMap)
    {
      _delegee.j((NU) GraphBase.unwrap(layoutGraph, NU.class), (o) GraphBase.unwrap(nodeMap, o.class));
    }
  }
}

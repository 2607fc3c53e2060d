/*
 * A layout stage configured with three replaceable strategies: a PartitionFinder that fills a
 * NodeMap for a LayoutGraph, a PartitionPlacer given two DataProviders, and an InterEdgeRouter
 * given bend and port DataProviders. Concrete sub-interfaces nested here redeclare each base
 * method with the same signature and add their own settings.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.NodeMap;
import com.intellij.openapi.graph.layout.router.ChannelEdgeRouter;
import com.intellij.openapi.graph.layout.router.OrthogonalEdgeRouter;
import com.intellij.openapi.graph.layout.router.polyline.EdgeRouter;

public interface PartitionLayouter extends AbstractLayoutStage
{
  PartitionLayouter.PartitionFinder getPartitionFinder();
  void setPartitionFinder(PartitionLayouter.PartitionFinder PartitionFinder);
  PartitionLayouter.PartitionPlacer getPartitionPlacer();
  void setPartitionPlacer(PartitionLayouter.PartitionPlacer PartitionPlacer);
  PartitionLayouter.InterEdgeRouter getInterEdgeRouter();
  void setInterEdgeRouter(PartitionLayouter.InterEdgeRouter InterEdgeRouter);

  /**
   * A placer holding a ComponentLayouter that can be read and replaced.
   */
  interface ComponentPartitionPlacer extends PartitionPlacer
  {
    void placePartitions(LayoutGraph layoutGraph, DataProvider dpKey, DataProvider dpKey1);
    ComponentLayouter getComponentLayouter();
    void setComponentLayouter(ComponentLayouter ComponentLayouter);
  }

  /**
   * A finder with an int minimum and maximum partition count as settings.
   */
  interface EdgeBetweennessPartitionFinder extends PartitionFinder
  {
    void findPartitions(LayoutGraph layoutGraph, NodeMap nodeMap);
    int getMaximumPartitionCount();
    void setMaximumPartitionCount(int value);
    int getMinimumPartitionCount();
    void setMinimumPartitionCount(int value);
  }

  /**
   * A router holding an OrthogonalEdgeRouter and an Object key for selected edges.
   */
  interface OrthogonalInterEdgeRouter extends InterEdgeRouter
  {
    Object getSelectedEdgesDpKey();
    void setSelectedEdgesDpKey(Object _selectedEdgesDpKey);
    void routeInterEdges(LayoutGraph layoutGraph, DataProvider bends, DataProvider ports);
    OrthogonalEdgeRouter getOrthogonalEdgeRouter();
    void setOrthogonalEdgeRouter(OrthogonalEdgeRouter edgeRouter);
  }

  /**
   * A router holding a polyline EdgeRouter, an Object key for selected edges, and the
   * route-inter-edges-only flag.
   */
  interface PolylineInterEdgeRouter extends InterEdgeRouter
  {
    Object getSelectedEdgesDpKey();
    void setSelectedEdgesDpKey(Object _selectedEdgesDpKey);
    boolean isRouteInterEdgesOnly();
    void setRouteInterEdgesOnly(boolean value);
    void routeInterEdges(LayoutGraph layoutGraph, DataProvider bends, DataProvider ports);
    EdgeRouter getEdgeRouter();
    void setEdgeRouter(EdgeRouter edgeRouter);
  }

  /**
   * A router holding a ChannelEdgeRouter, a double margin, an Object key for inter edges and the
   * same route-only flag; unlike the other two routers it has no selected-edges key.
   */
  interface ChannelInterEdgeRouter extends InterEdgeRouter
  {
    boolean isRouteInterEdgesOnly();
    void setRouteInterEdgesOnly(boolean value);
    Object getInterEdgeDPKey();
    void setInterEdgeDPKey(Object dpkey);
    ChannelEdgeRouter getChannelEdgeRouter();
    void setChannelEdgeRouter(ChannelEdgeRouter channelEdgeRouter);
    double getMargin();
    void setMargin(double value);
    void routeInterEdges(LayoutGraph layoutGraph, DataProvider bends, DataProvider ports);
  }

  /**
   * The base contract shared by the three routers above; each one redeclares routeInterEdges
   * unchanged.
   */
  interface InterEdgeRouter
  {
    void routeInterEdges(LayoutGraph layoutGraph, DataProvider bends, DataProvider ports);
  }

  interface PartitionPlacer
  {
    void placePartitions(LayoutGraph layoutGraph, DataProvider dpKey, DataProvider dpKey1);
  }

  interface PartitionFinder
  {
    void findPartitions(LayoutGraph layoutGraph, NodeMap nodeMap);
  }
}

/*
 * Forwards hiding and unhiding of a graph's nodes and edges to a graphlib hider handle, unwrapping
 * public-API nodes, edges, lists and cursors to the matching handle types before each call. This
 * wrapper keeps no state beyond the handle: the hidden elements, the event flag and the graph all
 * live on the handle. getGraph, hiddenNodes and hiddenEdges wrap the handle's results back into
 * public types.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphHider;

import graphlib.util.GraphHiderHandle;

public class GraphHiderImpl extends GraphBase implements GraphHider
{
  private final GraphHiderHandle _delegee;

  public GraphHiderImpl( final GraphHiderHandle _delegee )
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  /**
   * The flag is forwarded unchanged; isFireGraphEventsEnabled queries the handle again rather than
   * a local copy.
   */
  @Override
  public void setFireGraphEventsEnabled( final boolean enable )
  {
    _delegee.setFireGraphEventsEnabled(enable);
  }

  @Override
  public boolean isFireGraphEventsEnabled()
  {
    return _delegee.isFireGraphEventsEnabled();
  }

  /**
   * The bulk operations from hideAll to unhideEdges take no arguments and return nothing, so each
   * is a single call on the handle.
   */
  @Override
  public void hideAll()
  {
    _delegee.hideAll();
  }

  @Override
  public void hideEdges()
  {
    _delegee.hideEdges();
  }

  @Override
  public void hideSelfLoops()
  {
    _delegee.hideSelfLoops();
  }

  @Override
  public void simplifyGraph()
  {
    _delegee.simplifyGraph();
  }

  @Override
  public void hideMultipleEdges()
  {
    _delegee.hideMultipleEdges();
  }

  @Override
  public void unhideAll()
  {
    _delegee.unhideAll();
  }

  @Override
  public void unhideNodes()
  {
    _delegee.unhideNodes();
  }

  @Override
  public void unhideEdges()
  {
    _delegee.unhideEdges();
  }

  /**
   * Java chooses among the seven hide overloads by the argument's static type at compile time.
   * Each overload unwraps to the handle type that matches, for example Node to NodeHandle.
   */
  @Override
  public void hide( final Node n )
  {
    _delegee.hide((graphlib.base.NodeHandle)GraphBase.unwrap(n,graphlib.base.NodeHandle.class));
  }

  @Override
  public void hide( final Edge e )
  {
    _delegee.hide((graphlib.base.EdgeHandle)GraphBase.unwrap(e,graphlib.base.EdgeHandle.class));
  }

  @Override
  public void hide( final EdgeList el )
  {
    _delegee.hide((graphlib.base.EdgeListHandle)GraphBase.unwrap(el,graphlib.base.EdgeListHandle.class));
  }

  @Override
  public void hide( final NodeList nl )
  {
    _delegee.hide((graphlib.base.NodeListHandle)GraphBase.unwrap(nl,graphlib.base.NodeListHandle.class));
  }

  @Override
  public void hide( final EdgeCursor ec )
  {
    _delegee.hide((graphlib.base.EdgeCursorHandle)GraphBase.unwrap(ec,graphlib.base.EdgeCursorHandle.class));
  }

  @Override
  public void hide( final NodeCursor nc )
  {
    _delegee.hide((graphlib.base.NodeCursorHandle)GraphBase.unwrap(nc,graphlib.base.NodeCursorHandle.class));
  }

  /**
   * Generic cursor form, chosen when the static type is YCursor rather than NodeCursor or
   * EdgeCursor; it unwraps to YCursorHandle.
   */
  @Override
  public void hide( final YCursor cursor )
  {
    _delegee.hide((graphlib.base.YCursorHandle)GraphBase.unwrap(cursor,graphlib.base.YCursorHandle.class));
  }

  @Override
  public Graph getGraph()
  {
    return (Graph) GraphBase.wrap(_delegee.getGraph(),Graph.class);
  }

  @Override
  public void unhideEdge( final Edge edge )
  {
    _delegee.unhideEdge((graphlib.base.EdgeHandle)GraphBase.unwrap(edge,graphlib.base.EdgeHandle.class));
  }

  @Override
  public void unhideEdges( final EdgeList el )
  {
    _delegee.unhideEdges((graphlib.base.EdgeListHandle)GraphBase.unwrap(el,graphlib.base.EdgeListHandle.class));
  }

  /**
   * The node list is unwrapped to NodeListHandle, and unhideProjection is passed through as given;
   * the single-node form below does the same with one node.
   */
  @Override
  public void unhideNodes( final NodeList nl, final boolean unhideProjection )
  {
    _delegee.unhideNodes((graphlib.base.NodeListHandle)GraphBase.unwrap(nl,graphlib.base.NodeListHandle.class),unhideProjection);
  }

  @Override
  public void unhideNode( final Node n, final boolean unhideProjection )
  {
    _delegee.unhideNode((graphlib.base.NodeHandle)GraphBase.unwrap(n,graphlib.base.NodeHandle.class),unhideProjection);
  }

  /**
   * Returns a cursor wrapped from the handle on each call; the wrapper does not cache it.
   */
  @Override
  public NodeCursor hiddenNodes()
  {
    return (NodeCursor) GraphBase.wrap(_delegee.hiddenNodes(),NodeCursor.class);
  }

  @Override
  public EdgeCursor hiddenEdges()
  {
    return (EdgeCursor) GraphBase.wrap(_delegee.hiddenEdges(),EdgeCursor.class);
  }
}

/*
 * Forwards partition-based hiding to a graphlib partition manager handle. initPartitions hands
 * over the partition data provider, and hidePartition, unhidePartition and displayPartition take
 * partition keys that are unwrapped as plain Objects. The remaining methods repeat the hide and
 * unhide forwarding of the hider wrapper, with the same unwrap-call-wrap steps. This class extends
 * GraphBase rather than GraphHiderImpl, so changes to one are not picked up by the other.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphPartitionManager;

import graphlib.util.GraphPartitionManagerHandle;

public class GraphPartitionManagerImpl extends GraphBase implements GraphPartitionManager
{
  private final GraphPartitionManagerHandle _delegee;

  public GraphPartitionManagerImpl( final GraphPartitionManagerHandle _delegee )
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  /**
   * Only the provider, unwrapped to DataProviderHandle, is handed over; this wrapper keeps no
   * partition state, so repeated calls go straight to the handle.
   */
  @Override
  public void initPartitions( final DataProvider partitionData )
  {
    _delegee.initPartitions((graphlib.base.DataProviderHandle)GraphBase.unwrap(partitionData,graphlib.base.DataProviderHandle.class));
  }

  /**
   * The key is typed Object and unwrapped to Object, so any value type is accepted at compile
   * time; whether it matches a partition is decided by the handle.
   */
  @Override
  public void hidePartition( final Object partitionKey )
  {
    _delegee.hidePartition(GraphBase.unwrap(partitionKey,java.lang.Object.class));
  }

  @Override
  public void unhidePartition( final Object partitionKey )
  {
    _delegee.unhidePartition(GraphBase.unwrap(partitionKey,java.lang.Object.class));
  }

  /**
   * Differs from the hide/unhide pair only in the handle method it calls; the key passes through
   * the same unwrap step.
   */
  @Override
  public void displayPartition( final Object partitionKey )
  {
    _delegee.displayPartition(GraphBase.unwrap(partitionKey,java.lang.Object.class));
  }

  /**
   * From here on, each method matches one in GraphHiderImpl and is a single forwarded call.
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

  @Override
  public void hide( final YCursor cursor )
  {
    _delegee.hide((graphlib.base.YCursorHandle)GraphBase.unwrap(cursor,graphlib.base.YCursorHandle.class));
  }

  /**
   * Wraps the handle's graph as a Graph on each call.
   */
  @Override
  public Graph getGraph()
  {
    return (Graph) GraphBase.wrap(_delegee.getGraph(),Graph.class);
  }
}

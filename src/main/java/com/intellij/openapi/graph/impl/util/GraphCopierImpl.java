/*
 * Exposes graph copying on the public graph API by forwarding every call to a graphlib copier
 * handle. Each method unwraps its public-API arguments to the matching graphlib handle types with
 * GraphBase.unwrap, calls the handle, and turns any result back into the public type with
 * GraphBase.wrap and a cast. The nested factory classes follow the same scheme for the copy
 * factories the copier can be given through setCopyFactory. They are layered so that the abstract
 * graph-data factory supplies the node, edge, graph and pre/post hooks to its map and
 * data-provider subclasses.
 */
package com.intellij.openapi.graph.impl.util;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;

import graphlib.util.CopyFactoryHandle;
import graphlib.util.DataProviderCopyFactoryHandle;
import graphlib.util.EdgeDataProviderCopyFactoryHandle;
import graphlib.util.EdgeMapCopyFactoryHandle;
import graphlib.util.GraphCopierHandle;
import graphlib.util.GraphDataCopyFactoryHandle;
import graphlib.util.ItemDataProviderCopyFactoryHandle;
import graphlib.util.NodeDataProviderCopyFactoryHandle;
import graphlib.util.NodeMapCopyFactoryHandle;

import java.util.Map;

public class GraphCopierImpl extends GraphBase implements GraphCopier
{
  /**
   * Handle that receives every call; the constructor also passes the same reference to GraphBase,
   * so the base class and this field refer to one copier.
   */
  private final GraphCopierHandle _delegee;

  /**
   * Hands the copier handle to GraphBase before storing it here, so the typed field and the base
   * class hold the same reference.
   */
  public GraphCopierImpl( final GraphCopierHandle _delegee )
  {
    super(_delegee);
    this._delegee = _delegee;
  }

  /**
   * The three flag pairs below read and write the settings for node maps, edge maps and
   * data-provider contents directly on the handle. Nothing is cached in this wrapper, so a value
   * set through another reference to the same handle is seen here at once.
   */
  @Override
  public boolean isNodeMapCopying()
  {
    return _delegee.isNodeMapCopying();
  }

  @Override
  public void setNodeMapCopying( final boolean b )
  {
    _delegee.setNodeMapCopying(b);
  }

  @Override
  public boolean isEdgeMapCopying()
  {
    return _delegee.isEdgeMapCopying();
  }

  @Override
  public void setEdgeMapCopying( final boolean b )
  {
    _delegee.setEdgeMapCopying(b);
  }

  @Override
  public boolean isDataProviderContentCopying()
  {
    return _delegee.isDataProviderContentCopying();
  }

  @Override
  public void setDataProviderContentCopying( final boolean b )
  {
    _delegee.setDataProviderContentCopying(b);
  }

  @Override
  public NodeList copy( final Graph base, final Graph copy )
  {
    // Copies base into an existing target graph. Both graphs are unwrapped to GraphHandle, and the
    // handle's result is wrapped and cast to NodeList, so a wrap that yields another type would
    // throw ClassCastException.
    return (NodeList) GraphBase.wrap(_delegee.copy((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class)),NodeList.class);
  }

  @Override
  public Graph copy( final Graph base )
  {
    // The single-argument form takes no target graph, and the result is wrapped as a Graph rather
    // than a NodeList, so the caller receives the graph the handle returns.
    return (Graph) GraphBase.wrap(_delegee.copy((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class)),Graph.class);
  }

  @Override
  public Graph copy( final Graph base, final NodeCursor nc )
  {
    // Passes the node cursor, unwrapped to NodeCursorHandle, along with base; as with copy(base),
    // the returned object is wrapped as a Graph.
    return (Graph) GraphBase.wrap(_delegee.copy((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeCursorHandle)GraphBase.unwrap(nc,graphlib.base.NodeCursorHandle.class)),Graph.class);
  }

  @Override
  public CopyFactory getCopyFactory()
  {
    // Reads the factory from the handle on every call rather than keeping one here, so it reflects
    // the last setCopyFactory made on this or any other reference to the handle.
    return (CopyFactory) GraphBase.wrap(_delegee.getCopyFactory(),CopyFactory.class);
  }

  @Override
  public void setCopyFactory( final CopyFactory copyFactory )
  {
    // Unwraps the public factory to a CopyFactoryHandle before passing it to the handle's setter.
    _delegee.setCopyFactory((graphlib.util.CopyFactoryHandle)GraphBase.unwrap(copyFactory,graphlib.util.CopyFactoryHandle.class));
  }

  @Override
  public NodeList copy( final Graph base, final NodeCursor nc, final Graph copy )
  {
    // Combines the node cursor with an explicit target graph; the arguments keep their base,
    // cursor, target order when forwarded, and the result comes back as a NodeList.
    return (NodeList) GraphBase.wrap(_delegee.copy((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeCursorHandle)GraphBase.unwrap(nc,graphlib.base.NodeCursorHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class)),NodeList.class);
  }

  @Override
  public NodeList copy( final Graph base, final NodeCursor nc, final EdgeCursor ec, final Graph copy )
  {
    // Widest overload: the node cursor and the edge cursor are each unwrapped to their own cursor
    // handle type, with the target graph passed last.
    return (NodeList) GraphBase.wrap(_delegee.copy((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeCursorHandle)GraphBase.unwrap(nc,graphlib.base.NodeCursorHandle.class),(graphlib.base.EdgeCursorHandle)GraphBase.unwrap(ec,graphlib.base.EdgeCursorHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class)),NodeList.class);
  }

  /**
   * Wraps a plain CopyFactoryHandle. Because it extends GraphBase directly, it carries its own
   * node, edge, graph and pre/post forwarding methods instead of inheriting them from
   * GraphDataCopyFactoryImpl.
   */
  public static class CopyFactoryImpl extends GraphBase implements CopyFactory
  {
    private final CopyFactoryHandle _delegee;

    public CopyFactoryImpl( final CopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    @Override
    public Node copyNode( final Graph base, final Node node )
    {
      return (Node) GraphBase.wrap(_delegee.copyNode((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node,graphlib.base.NodeHandle.class)),Node.class);
    }

    @Override
    public Edge copyEdge( final Graph base, final Node node, final Node node1, final Edge edge )
    {
      // node and node1 are unwrapped separately and passed in that order ahead of the edge, so
      // swapping them here would swap them at the handle.
      return (Edge) GraphBase.wrap(_delegee.copyEdge((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node,graphlib.base.NodeHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node1,graphlib.base.NodeHandle.class),(graphlib.base.EdgeHandle)GraphBase.unwrap(edge,graphlib.base.EdgeHandle.class)),Edge.class);
    }

    @Override
    public Graph createGraph()
    {
      return (Graph) GraphBase.wrap(_delegee.createGraph(),Graph.class);
    }

    @Override
    public void preCopyGraphData( final Graph base, final Graph copy )
    {
      _delegee.preCopyGraphData((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class));
    }

    @Override
    public void postCopyGraphData( final Graph base, final Graph copy, final Map nodeMap, final Map edgeMap )
    {
      // Both maps are passed through GraphBase.unwrap with java.util.Map as the target type, so
      // the handle receives whatever map object unwrap yields for each of them.
      _delegee.postCopyGraphData((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class),(java.util.Map)GraphBase.unwrap(nodeMap,java.util.Map.class),(java.util.Map)GraphBase.unwrap(edgeMap,java.util.Map.class));
    }
  }

  /**
   * Adds no methods. Everything it exposes comes from DataProviderCopyFactoryImpl and
   * GraphDataCopyFactoryImpl, and the narrower handle travels up through super, so those inherited
   * methods act on it.
   */
  public static class EdgeDataProviderCopyFactoryImpl extends DataProviderCopyFactoryImpl implements EdgeDataProviderCopyFactory
  {
    /**
     * Same object as the handles stored by the superclasses, typed at this level.
     */
    private final EdgeDataProviderCopyFactoryHandle _delegee;

    public EdgeDataProviderCopyFactoryImpl( final EdgeDataProviderCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  /**
   * Like the edge variant; only the handle type and the implemented interface differ.
   */
  public static class ItemDataProviderCopyFactoryImpl extends DataProviderCopyFactoryImpl implements ItemDataProviderCopyFactory
  {
    private final ItemDataProviderCopyFactoryHandle _delegee;

    public ItemDataProviderCopyFactoryImpl( final ItemDataProviderCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  /**
   * Extends the graph-data base directly rather than the data-provider layer, and inherits all of
   * its forwarding methods.
   */
  public static class EdgeMapCopyFactoryImpl extends GraphDataCopyFactoryImpl implements EdgeMapCopyFactory
  {
    private final EdgeMapCopyFactoryHandle _delegee;

    public EdgeMapCopyFactoryImpl( final EdgeMapCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  /**
   * Abstract middle layer between GraphDataCopyFactoryImpl and the edge, item and node
   * data-provider factories; it adds no methods, only the DataProviderCopyFactoryHandle typing.
   */
  public static abstract class DataProviderCopyFactoryImpl extends GraphDataCopyFactoryImpl implements DataProviderCopyFactory
  {
    private final DataProviderCopyFactoryHandle _delegee;

    public DataProviderCopyFactoryImpl( final DataProviderCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  public static class NodeMapCopyFactoryImpl extends GraphDataCopyFactoryImpl implements NodeMapCopyFactory
  {
    private final NodeMapCopyFactoryHandle _delegee;

    public NodeMapCopyFactoryImpl( final NodeMapCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  public static class NodeDataProviderCopyFactoryImpl extends DataProviderCopyFactoryImpl implements NodeDataProviderCopyFactory
  {
    private final NodeDataProviderCopyFactoryHandle _delegee;

    public NodeDataProviderCopyFactoryImpl( final NodeDataProviderCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }
  }

  /**
   * Abstract base for every map and data-provider factory in this file. Its methods are the ones
   * the subclasses inherit, so a change here affects all five concrete factories above.
   */
  public static abstract class GraphDataCopyFactoryImpl extends GraphBase implements GraphDataCopyFactory
  {
    /**
     * Because each subclass constructor passes its own handle through super, this field holds that
     * same subclass handle, typed as GraphDataCopyFactoryHandle.
     */
    private final GraphDataCopyFactoryHandle _delegee;

    public GraphDataCopyFactoryImpl( final GraphDataCopyFactoryHandle _delegee )
    {
      super(_delegee);
      this._delegee = _delegee;
    }

    @Override
    public void preCopyGraphData( final Graph base, final Graph copy )
    {
      // Forwards base and copy in the same order as CopyFactoryImpl does, so the two factory
      // families present one calling convention to the handle.
      _delegee.preCopyGraphData((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class));
    }

    @Override
    public void postCopyGraphData( final Graph base, final Graph copy, final Map nodeMap, final Map edgeMap )
    {
      _delegee.postCopyGraphData((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.GraphHandle)GraphBase.unwrap(copy,graphlib.base.GraphHandle.class),(java.util.Map)GraphBase.unwrap(nodeMap,java.util.Map.class),(java.util.Map)GraphBase.unwrap(edgeMap,java.util.Map.class));
    }

    @Override
    public Node copyNode( final Graph base, final Node node )
    {
      return (Node) GraphBase.wrap(_delegee.copyNode((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node,graphlib.base.NodeHandle.class)),Node.class);
    }

    @Override
    public Edge copyEdge( final Graph base, final Node node, final Node node1, final Edge edge )
    {
      return (Edge) GraphBase.wrap(_delegee.copyEdge((graphlib.base.GraphHandle)GraphBase.unwrap(base,graphlib.base.GraphHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node,graphlib.base.NodeHandle.class),(graphlib.base.NodeHandle)GraphBase.unwrap(node1,graphlib.base.NodeHandle.class),(graphlib.base.EdgeHandle)GraphBase.unwrap(edge,graphlib.base.EdgeHandle.class)),Edge.class);
    }

    @Override
    public Graph createGraph()
    {
      // The only method here with no arguments to unwrap; the handle's new graph is wrapped and
      // cast to Graph.
      return (Graph) GraphBase.wrap(_delegee.createGraph(),Graph.class);
    }
  }
}

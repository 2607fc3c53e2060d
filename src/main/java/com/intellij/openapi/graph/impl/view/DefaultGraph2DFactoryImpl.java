/*
 * Exposes an engine Graph2DFactoryHandle through the public DefaultGraph2DFactory interface. Each
 * create method unwraps its public arguments, asks the engine to build the object, and wraps the
 * result back into the matching public Graph, Node or Edge type.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.DefaultGraph2DFactory;

import graphengine.view.Graph2DFactoryHandle;
import graphengine.base.GraphHandle;
import graphengine.base.NodeHandle;

public class DefaultGraph2DFactoryImpl extends GraphBase implements DefaultGraph2DFactory
{
  private final Graph2DFactoryHandle _delegee;

  public DefaultGraph2DFactoryImpl(final Graph2DFactoryHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }


  @Override
  public com.intellij.openapi.graph.base.Graph createGraph( java.lang.Object _o )
  {
    // The opaque argument goes through GraphBase.unwrap with Object.class, so any object is
    // accepted here. The engine's graph comes back wrapped as the public Graph type.
    return (com.intellij.openapi.graph.base.Graph) GraphBase.wrap( _delegee.createGraph( GraphBase.unwrap( _o, java.lang.Object.class)), com.intellij.openapi.graph.base.Graph.class );
  }

  @Override
  public com.intellij.openapi.graph.base.Node createNode( com.intellij.openapi.graph.base.Graph _graph, java.lang.Object _o )
  {
    return (com.intellij.openapi.graph.base.Node) GraphBase.wrap( _delegee.createNode( (GraphHandle) GraphBase.unwrap( _graph, GraphHandle.class) , GraphBase.unwrap( _o, java.lang.Object.class)), com.intellij.openapi.graph.base.Node.class );
  }

  @Override
  public com.intellij.openapi.graph.base.Edge createEdge( com.intellij.openapi.graph.base.Graph _graph, com.intellij.openapi.graph.base.Node _node, com.intellij.openapi.graph.base.Node _node1, java.lang.Object _o )
  {
    // The graph is unwrapped and cast to GraphHandle and both nodes to NodeHandle. A public object
    // that does not unwrap to those handle types fails the cast with ClassCastException before the
    // engine is called.
    return (com.intellij.openapi.graph.base.Edge) GraphBase.wrap( _delegee.createEdge( (GraphHandle) GraphBase.unwrap( _graph, GraphHandle.class) , (NodeHandle) GraphBase.unwrap( _node, NodeHandle.class) , (NodeHandle) GraphBase.unwrap( _node1, NodeHandle.class) , GraphBase.unwrap( _o, java.lang.Object.class)), com.intellij.openapi.graph.base.Edge.class );
  }

}

/*
 * Answers grouping questions during GraphML writing by delegating to a Grouping built over the
 * graph. forGraph yields null when Grouping does not apply, and GraphMLInputHandler then registers
 * no helper.
 */
package io.graphml.input;

import j.n.j.N.S;
import io.graphml.output.SerializationContext;
import layout.grouping.Grouping;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

public class GraphElementAdapter implements S
{
  public GraphElementAdapter( final Grouping delegate)
  {
    this.delegate = delegate;
  }

  public boolean isMovable( final SerializationContext ctx, final NodeHandle node )
  {
    // Nodes that the Grouping reports as group members count as not movable, which makes
    // GroupFolderMarker write them with the group folder type.
    return !delegate.isGroupMember( node );
  }

  public NodeList2 getChildren( final SerializationContext ctx, final NodeHandle node )
  {
    return new NodeList2(delegate.getChildren(node));
  }

  public NodeHandle getRoot( final SerializationContext ctx)
  {
    // No root node is modelled, so callers always get null here.
    return null;
  }

  public NodeHandle getParent( final SerializationContext ctx, final NodeHandle node )
  {
    return delegate.getParent( node );
  }

  public NodeHandle getGroup( final SerializationContext ctx, final NodeHandle node, final NodeHandle next )
  {
    return delegate.groupOf( node, next );
  }

  public NodeSet createNodeSet( final SerializationContext ctx, final GraphHandle graph )
  {
    // When fewer than 3 items are selected, the set holds just the graph's first node (the graph
    // has no root node of its own); otherwise it starts out empty.
    if( ctx.getSelection().size() < 3 )
    {
      final NodeSet set = new NodeSet();
      set.add( graph.firstNode() );
      return set;
    }
    else
    {
      return new NodeSet();
    }
  }

  public GraphHandle getGraph( final SerializationContext ctx, final NodeHandle node )
  {
    // The node argument is ignored; every node maps to the graph held by the context.
    return ctx.getGraphHandle();
  }

  public NodeHandle getSourceNode( final SerializationContext ctx, final Edge2 edge )
  {
    return edge.getSourceNode();
  }

  public NodeHandle getTargetNode( final SerializationContext ctx, final Edge2 edge )
  {
    return edge.getTargetNode();
  }
  public static GraphElementAdapter forGraph(final GraphHandle apiGraph)
  {
    // A null result makes configureServices skip registration, and GroupFolderMarker then finds no
    // service and adds nothing.
    if (Grouping.appliesTo(apiGraph))
    {
      return new GraphElementAdapter(new Grouping(apiGraph));
    }
    return null;
  }

  private final Grouping delegate;
}

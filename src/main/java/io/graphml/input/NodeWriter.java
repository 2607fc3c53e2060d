/*
 * Registers itself as the node-scope entry when notified, and from then on maps each node to its
 * box in the notified graph.
 */
package io.graphml.input;

import io.graphml.output.CollectedEntry;
import io.graphml.output.Listener;
import io.graphml.output.NotifyEvent;
import j.n.j.KeyScope;
import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

import java.util.function.Function;

/**
 * Asks for the bounds of every node of a GraphModelBase graph to be written.
 */
class NodeWriter implements Listener, Function<Object, Object>
{
  private final GraphMLInputHandler owner;
  private GraphModelBase graph;

  NodeWriter(final GraphMLInputHandler owner)
  {
    this.owner = owner;
  }

  public void onEvent(final NotifyEvent event)
  {
    // The graph is kept for apply, so onEvent must run first; the cast throws a ClassCastException
    // for any graph that isn't a GraphModelBase.
    graph = (GraphModelBase)event.getContext().getGraphHandle();
    event.getEntries().add(new CollectedEntry(KeyScope.NODE, this));
  }

  public Object apply(final Object node)
  {
    return graph.getNodeBox((NodeHandle)node);
  }
}

/*
 * Registers itself as the edge-scope entry when notified, and from then on maps each edge to its
 * path in the notified graph.
 */
package io.graphml.input;

import io.graphml.output.CollectedEntry;
import io.graphml.output.Listener;
import io.graphml.output.NotifyEvent;
import j.n.j.KeyScope;
import app.mirira.GraphModelBase;
import app.reflect.Edge2;

import java.util.function.Function;

/**
 * Asks for the path of every edge of a GraphModelBase graph to be written.
 */
class EdgeWriter implements Listener, Function<Object, Object>
{
  private final GraphMLInputHandler owner;
  private GraphModelBase graph;

  EdgeWriter(final GraphMLInputHandler owner)
  {
    this.owner = owner;
  }

  public void onEvent(final NotifyEvent event)
  {
    // The graph is kept for apply, so onEvent must run before any call to apply.
    graph = (GraphModelBase)event.getContext().getGraphHandle();
    event.getEntries().add(new CollectedEntry(KeyScope.EDGE, this));
  }

  public Object apply(final Object edge)
  {
    return graph.getEdgePath((Edge2)edge);
  }
}

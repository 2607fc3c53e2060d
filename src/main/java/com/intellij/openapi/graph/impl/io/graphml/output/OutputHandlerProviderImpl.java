/*
 * Exposes a delegee as an OutputHandlerProvider, converting each query event before forwarding it.
 */
package com.intellij.openapi.graph.impl.io.graphml.output;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.output.OutputHandlerProvider;
import com.intellij.openapi.graph.io.graphml.output.QueryOutputHandlersEvent;

import j.n.j.N.Y;
import j.n.j.N.e;

public class OutputHandlerProviderImpl extends GraphBase implements OutputHandlerProvider
{
  private final e _delegee;

  public OutputHandlerProviderImpl(final e delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public void onQueryOutputHandler(final QueryOutputHandlersEvent _queryOutputHandlersEvent) throws Throwable
  {
    // The event must unwrap to Y or the cast throws. A Throwable from the delegee passes straight
    // to the caller.
    _delegee.j((Y) GraphBase.unwrap(_queryOutputHandlersEvent, Y.class));
  }
}

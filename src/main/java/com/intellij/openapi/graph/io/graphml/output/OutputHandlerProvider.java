/*
 * Callback that receives a QueryOutputHandlersEvent and may throw any Throwable.
 */
package com.intellij.openapi.graph.io.graphml.output;

public interface OutputHandlerProvider
{
  void onQueryOutputHandler(QueryOutputHandlersEvent _queryOutputHandlersEvent) throws Throwable;
}

package com.intellij.openapi.graph.threading;

import com.intellij.openapi.graph.util.Futures;

import java.util.concurrent.CompletableFuture;

/**
 * Runs a builder's graph actions, one at a time, on the event dispatch thread.
 */
public class GraphActionExecutor {

  /**
   * The host has no read lock: reading the graph is allowed on any thread.
   */
  public void assertReadAccess() {
  }

  public CompletableFuture<Void> runGraphActionAsync(Runnable action) {
    // Called on the event dispatch thread, the action runs before this returns, and the future is
    // already done. An exception from the action completes the future exceptionally.
    return CompletableFuture.runAsync(action, Futures.inEdt());
  }
}

package com.intellij.openapi.graph.util;

import java.awt.EventQueue;
import java.util.concurrent.Executor;

public final class Futures {
  private Futures() {
  }

  /**
   * Runs a continuation on the event dispatch thread: in place when already there, else queued.
   */
  public static Executor inEdt() {
    // Because it runs in place, a call made on the dispatch thread runs ahead of events already
    // queued there.
    return command -> {
      if (EventQueue.isDispatchThread()) command.run();
      else EventQueue.invokeLater(command);
    };
  }
}

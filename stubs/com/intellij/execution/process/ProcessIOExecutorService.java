// Stand-in for the IDE platform's pool for process I/O: a cached pool of daemon threads.
package com.intellij.execution.process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProcessIOExecutorService {
  public static final ExecutorService INSTANCE = Executors.newCachedThreadPool(r -> {
    Thread thread = new Thread(r, "I/O pool");
    thread.setDaemon(true);
    return thread;
  });
}

// Stand-in for the IDE platform's shared thread pool: a cached pool of daemon threads.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppExecutorUtil {
  private static final ExecutorService ourExecutor = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "ApplicationImpl pooled thread");
    thread.setDaemon(true);
    return thread;
  });

  public static ExecutorService getAppExecutorService() {
    return ourExecutor;
  }

  /**
   * Every scheduled task runs on this one thread, while the platform runs them on its pooled
   * threads.
   */
  private static final java.util.concurrent.ScheduledExecutorService ourScheduledExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
    Thread thread = new Thread(runnable, "ApplicationImpl scheduled thread");
    thread.setDaemon(true);
    return thread;
  });

  public static java.util.concurrent.ScheduledExecutorService getAppScheduledExecutorService() {
    return ourScheduledExecutor;
  }
}

// Stand-in for the IDE platform's progress helpers: waits for a future, handing on its failure.
package com.intellij.openapi.progress.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ProgressIndicatorUtils {
  public static <T> T awaitWithCheckCanceled(Future<T> future) {
    try {
      // Unlike the platform, never checks cancellation.
      return future.get();
    }
    catch (ExecutionException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException)cause;
      if (cause instanceof Error) throw (Error)cause;
      throw new RuntimeException(cause);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new RuntimeException(e);
    }
  }
}

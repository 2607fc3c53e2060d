// Stand-in for the IDE platform's progress manager: a task "with progress" runs in place under an indicator.
package com.intellij.openapi.progress;

import javax.swing.JComponent;

public class ProgressManager {
  private static final ProgressManager ourInstance = new ProgressManager();
  private static final ThreadLocal<ProgressIndicator> ourIndicator = new ThreadLocal<>();

  public static ProgressManager getInstance() {
    return ourInstance;
  }

  public ProgressIndicator getProgressIndicator() {
    return ourIndicator.get();
  }

  /** True when the task ran to its end; the indicator is never cancelled here. */
  public boolean runProcessWithProgressSynchronously(Runnable process, String title, boolean canBeCanceled, Object project,
                                                     JComponent parentComponent) {
    ProgressIndicator previous = ourIndicator.get();
    boolean[] running = {true};
    ourIndicator.set(new ProgressIndicator() {
      @Override
      public boolean isRunning() {
        return running[0];
      }

      @Override
      public boolean isCanceled() {
        return false;
      }

      @Override
      public void checkCanceled() {
      }

      @Override
      public void setText(String text) {
      }
    });
    try {
      process.run();
      return true;
    }
    finally {
      running[0] = false;
      ourIndicator.set(previous);
    }
  }
}

// Stand-in for the IDE platform's wait until a progress window is on screen; progress runs in place here.
package com.intellij.util;

import com.intellij.openapi.progress.ProgressIndicator;

public final class WaitForProgressToShow {
  /**
   * Returns at once; the platform waits for the progress window to show.
   */
  public static void execute(ProgressIndicator progress) {
  }
}

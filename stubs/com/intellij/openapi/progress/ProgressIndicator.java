// Stand-in for the IDE platform's progress indicator.
package com.intellij.openapi.progress;

public interface ProgressIndicator {

  boolean isCanceled();

  void checkCanceled() throws ProcessCanceledException;

  void setText(String text);
}

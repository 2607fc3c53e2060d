// Stand-in for the IDE platform's progress indicator.
package com.intellij.openapi.progress;

public interface ProgressIndicator {

  boolean isCanceled();

  boolean isRunning();

  void checkCanceled() throws ProcessCanceledException;

  void setText(String text);

  default com.intellij.openapi.application.ModalityState getModalityState() {
    return com.intellij.openapi.application.ModalityState.any();
  }
}

// Stand-in for the IDE platform's process listener.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

/**
 * Lacks startNotified and processWillTerminate.
 */
public interface ProcessListener {
  default void onTextAvailable(ProcessEvent event, Key outputType) {
  }

  default void processTerminated(ProcessEvent event) {
  }
}

// Stand-in for the IDE platform's failure to start a program.
package com.intellij.execution.process;

import com.intellij.execution.ExecutionException;

public class ProcessNotCreatedException extends ExecutionException {
  public ProcessNotCreatedException(String message, Throwable cause) {
    super(message, cause);
  }
}

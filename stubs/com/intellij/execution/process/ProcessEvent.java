// Stand-in for the IDE platform's process event: a piece of output, or the exit code.
package com.intellij.execution.process;

public final class ProcessEvent {
  private final String myText;
  private final int myExitCode;

  public ProcessEvent(String text, int exitCode) {
    myText = text;
    myExitCode = exitCode;
  }

  public String getText() {
    return myText;
  }

  public int getExitCode() {
    return myExitCode;
  }
}

// Stand-in for the IDE platform's command line run in a pseudo-terminal: here it runs with plain pipes.
package com.intellij.execution.configurations;

public class PtyCommandLine extends GeneralCommandLine {
  /**
   * The flag is ignored here.
   */
  public PtyCommandLine withConsoleMode(boolean consoleMode) {
    return this;
  }
}

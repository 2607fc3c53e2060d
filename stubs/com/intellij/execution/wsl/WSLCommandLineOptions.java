// Stand-in for the IDE platform's options for running a command in WSL.
package com.intellij.execution.wsl;

public final class WSLCommandLineOptions {
}

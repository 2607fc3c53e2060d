// Stand-in for the IDE platform's WSL distribution (never handed out here, see WslPath).
package com.intellij.execution.wsl;

import com.intellij.execution.configurations.GeneralCommandLine;
import com.intellij.openapi.project.Project;

public abstract class WSLDistribution {
  public abstract String getWslPath(String windowsPath);

  public abstract <T extends GeneralCommandLine> T patchCommandLine(T commandLine, Project project, WSLCommandLineOptions options);
}

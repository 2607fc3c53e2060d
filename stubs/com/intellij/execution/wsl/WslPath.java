// Stand-in for the IDE platform's Windows Subsystem for Linux paths: this host has no WSL, so no path is a WSL one.
package com.intellij.execution.wsl;

public final class WslPath {
  public static WslPath parseWindowsUncPath(String path) {
    return null;
  }

  public static WSLDistribution getDistributionByWindowsUncPath(String path) {
    return null;
  }
}

package com.intellij.ssh.ui.unified;

/**
 * Where an SSH configuration is kept: in the project or for the whole application.
 */
public enum SshConfigVisibility {
  /**
   * Project is declared first, so values() and ordinal order put it before App.
   */
  Project, App
}

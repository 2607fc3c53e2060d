// Stand-in for the IDE platform's thread an action is updated on.
package com.intellij.openapi.actionSystem;

public enum ActionUpdateThread {
  EDT, BGT
}

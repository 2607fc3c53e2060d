// Stand-in for the IDE platform's place of an action added to a group.
package com.intellij.openapi.actionSystem;

public enum Anchor {
  FIRST
}

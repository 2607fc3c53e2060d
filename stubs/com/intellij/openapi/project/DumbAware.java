// Stand-in for the IDE platform's marker of actions available while indexes are built.
package com.intellij.openapi.project;

public interface DumbAware {
}

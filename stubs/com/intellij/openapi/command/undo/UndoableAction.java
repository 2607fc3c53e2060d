// Stand-in for the IDE platform's undoable action.
package com.intellij.openapi.command.undo;

public interface UndoableAction {
  void undo();

  void redo();
}

// Stand-in for the IDE platform's undo manager of a project: a stack of undoable actions and one of undone ones.
package com.intellij.openapi.command.undo;

import com.intellij.openapi.project.Project;

import java.util.ArrayDeque;
import java.util.Deque;

public final class UndoManager {
  private final Deque<UndoableAction> myUndoStack = new ArrayDeque<>();
  private final Deque<UndoableAction> myRedoStack = new ArrayDeque<>();

  public static UndoManager getInstance(Project project) {
    return project.getService(UndoManager.class);
  }

  public void undoableActionPerformed(UndoableAction action) {
    myUndoStack.push(action);
    myRedoStack.clear();
  }

  public boolean isUndoAvailable() {
    return !myUndoStack.isEmpty();
  }

  public void undo() {
    UndoableAction action = myUndoStack.pop();
    action.undo();
    myRedoStack.push(action);
  }

  public void redo() {
    UndoableAction action = myRedoStack.pop();
    action.redo();
    myUndoStack.push(action);
  }
}

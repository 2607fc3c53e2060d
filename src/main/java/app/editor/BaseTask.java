/*
 * Abstract base for Task implementations whose execute method does nothing unless overridden.
 */
package app.editor;

import app.reflect.Task;

abstract class BaseTask implements Task {
  public void execute() { }
}

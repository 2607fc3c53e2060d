// Stand-in for the IDE platform's component with saved state; nothing saves it here.
package com.intellij.openapi.components;

public interface PersistentStateComponent<T> {
  T getState();

  void loadState(T state);
}

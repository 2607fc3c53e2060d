// Stand-in for the IDE platform's data context of an action event.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  <T> T getData(DataKey<T> key);
}

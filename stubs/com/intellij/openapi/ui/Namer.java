// Stand-in for the IDE platform's naming of items.
package com.intellij.openapi.ui;

public interface Namer<T> {
  String getName(T t);

  boolean canRename(T item);

  void setName(T t, String name);
}

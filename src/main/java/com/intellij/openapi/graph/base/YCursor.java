/*
 * Two-way cursor in which ok() tells whether it points at an element and current() returns that
 * element.
 */
package com.intellij.openapi.graph.base;

public interface YCursor
{
  boolean ok();
  void next();
  void prev();
  void toFirst();
  void toLast();
  Object current();
  int size();
}

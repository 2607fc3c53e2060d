/*
 * Declares a map whose entries are addressed by a primary and a secondary key together, with put,
 * containsKey and get.
 */
package com.intellij.openapi.graph.util;

public interface HashMap2D
{
  void put(Object primaryKey, Object secondaryKey, Object data);
  boolean containsKey(Object primaryKey, Object secondaryKey);
  Object get(Object primaryKey, Object secondaryKey);
}

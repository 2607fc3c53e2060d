/*
 * Declares a store of values keyed by Class.
 */
package com.intellij.openapi.graph.io.graphml;

public interface DictionaryLookup
{
  void put(Class key, Object value);
  Object lookup(Class key);
  boolean hasLookup(Class key);
  void remove(Class key);
}

/*
 * Exposes name and compareTo for the key type passed to addTypeToKeyDefinition.
 */
package com.intellij.openapi.graph.io.graphml;

public interface KeyType
{
  int compareTo(Object o);
  String name();
}

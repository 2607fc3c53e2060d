/*
 * Exposes name and compareTo for the key scope that output handlers get and set.
 */
package com.intellij.openapi.graph.io.graphml;

public interface KeyScope
{
  int compareTo(Object o);
  String name();
}

/*
 * Precedence value that input handlers report, named by name and ordered by compareTo.
 */
package com.intellij.openapi.graph.io.graphml.input;

public interface ParsePrecedence
{
  String name();
  int compareTo(java.lang.Object _other);
}

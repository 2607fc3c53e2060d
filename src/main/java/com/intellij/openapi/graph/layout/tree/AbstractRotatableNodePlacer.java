/*
 * Adds two nested types without members, Matrix and RootAlignment, which other placers and
 * SubtreeShape use.
 */
package com.intellij.openapi.graph.layout.tree;

public interface AbstractRotatableNodePlacer extends NodePlacer
{
  interface Matrix
  {
  }

  interface RootAlignment
  {
  }
}

/*
 * Looks up the NodeLayout for a given Node.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Node;

public interface GraphLayout
{
  NodeLayout getNodeLayout(Node node);
}

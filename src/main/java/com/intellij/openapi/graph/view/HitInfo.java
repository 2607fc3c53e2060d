/*
 * Result of a hit test, giving the hit node and the hit edge.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;

public interface HitInfo
{
  Node getHitNode();
  Edge getHitEdge();
}

/*
 * Declares a narrower node queue with double priorities: decreasePriority is its only priority
 * change, and it has no remove or size.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface DoubleNodePQ
{
  boolean isEmpty();
  boolean contains(Node node);
  void add(Node node, double prio);
  Node removeMin();
  Node getMin();
  void decreasePriority(Node obj, double prio);
  void clear();
  double getPriority(Node obj);
  void dispose();
}

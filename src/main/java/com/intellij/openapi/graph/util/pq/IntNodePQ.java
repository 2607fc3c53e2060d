/*
 * Declares a narrower node queue with int priorities, like DoubleNodePQ: decreasePriority is its
 * only priority change, with no remove or size.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface IntNodePQ
{
  boolean isEmpty();
  boolean contains(Node node);
  void add(Node node, int i);
  Node getMin();
  Node removeMin();
  void decreasePriority(Node obj, int prio);
  void clear();
  int getPriority(Node obj);
  void dispose();
}

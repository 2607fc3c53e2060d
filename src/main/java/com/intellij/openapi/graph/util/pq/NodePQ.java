/*
 * Declares a node queue with Object priorities that has no dispose, remove, increasePriority or
 * changePriority.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface NodePQ
{
  void add(Node obj, Object prio);
  void decreasePriority(Node obj, Object prio);
  Node removeMin();
  Node getMin();
  void clear();
  boolean contains(Node obj);
  Object getPriority(Node obj);
  boolean isEmpty();
  int size();
}

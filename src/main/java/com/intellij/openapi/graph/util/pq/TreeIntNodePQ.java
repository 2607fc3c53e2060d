/*
 * Declares a node queue with int priorities whose only priority change is decreasePriority; unlike
 * IntNodePQ it also has remove.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface TreeIntNodePQ
{
  boolean isEmpty();
  boolean contains(Node obj);
  void add(Node obj, int prio);
  void remove(Node key);
  Node getMin();
  Node removeMin();
  void decreasePriority(Node obj, int prio);
  void clear();
  int getPriority(Node obj);
  void dispose();
}

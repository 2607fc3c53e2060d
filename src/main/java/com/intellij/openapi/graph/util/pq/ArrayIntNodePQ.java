/*
 * Declares a node queue with int priorities, offering add, remove, three kinds of priority change,
 * getMin and removeMin, clear and dispose, but no size.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface ArrayIntNodePQ
{
  void clear();
  boolean isEmpty();
  boolean contains(Node obj);
  void add(Node obj, int prio);
  void remove(Node obj);
  Node getMin();
  void decreasePriority(Node obj, int prio);
  void increasePriority(Node obj, int prio);
  void changePriority(Node obj, int prio);
  Node removeMin();
  int getPriority(Node obj);
  void dispose();
}

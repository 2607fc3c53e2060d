/*
 * Declares a node queue with double priorities that, beyond add, remove, contains, clear and
 * dispose, offers size, getMinPriority and increase, decrease and change of priority.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface BHeapDoubleNodePQ
{
  void add(Node node, double prio);
  void decreasePriority(Node key, double prio);
  void increasePriority(Node key, double prio);
  void changePriority(Node key, double prio);
  Node removeMin();
  Node getMin();
  double getMinPriority();
  boolean contains(Node node);
  boolean isEmpty();
  int size();
  double getPriority(Node key);
  void remove(Node key);
  void clear();
  void dispose();
}

/*
 * Declares a node queue whose priorities are plain Objects and which, unlike the int and double
 * heaps, has no dispose.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface BHeapNodePQ
{
  void add(Node node, Object prio);
  void decreasePriority(Node key, Object prio);
  void increasePriority(Node key, Object prio);
  void changePriority(Node key, Object prio);
  Node removeMin();
  Node getMin();
  Object getMinPriority();
  void remove(Node key);
  void clear();
  boolean contains(Node node);
  boolean isEmpty();
  int size();
  Object getPriority(Node key);
}

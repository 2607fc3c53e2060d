/*
 * Declares a queue over any Object with double priorities, matching BHeapDoubleNodePQ member for
 * member with Object in place of Node.
 */
package com.intellij.openapi.graph.util.pq;

public interface DoubleObjectPQ
{
  void add(Object obj, double prio);
  void decreasePriority(Object key, double prio);
  void increasePriority(Object key, double prio);
  void changePriority(Object key, double prio);
  Object removeMin();
  Object getMin();
  double getMinPriority();
  boolean contains(Object obj);
  boolean isEmpty();
  int size();
  double getPriority(Object key);
  void remove(Object key);
  void clear();
  void dispose();
}

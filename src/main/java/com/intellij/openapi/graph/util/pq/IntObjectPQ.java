/*
 * Declares a queue over any Object with int priorities, matching BHeapIntNodePQ member for member
 * with Object in place of Node.
 */
package com.intellij.openapi.graph.util.pq;

public interface IntObjectPQ
{
  void add(Object obj, int prio);
  void decreasePriority(Object key, int prio);
  void increasePriority(Object key, int prio);
  void changePriority(Object key, int prio);
  Object removeMin();
  Object getMin();
  int getMinPriority();
  boolean contains(Object obj);
  boolean isEmpty();
  int size();
  int getPriority(Object key);
  void remove(Object key);
  void clear();
  void dispose();
}

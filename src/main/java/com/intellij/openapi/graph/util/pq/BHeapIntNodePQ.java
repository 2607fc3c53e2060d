/*
 * Declares the same fourteen members as BHeapDoubleNodePQ, with every priority an int instead of a
 * double.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface BHeapIntNodePQ
{
  void add(Node node, int prio);
  void decreasePriority(Node key, int prio);
  void increasePriority(Node key, int prio);
  void changePriority(Node key, int prio);
  Node removeMin();
  Node getMin();
  int getMinPriority();
  boolean contains(Node node);
  boolean isEmpty();
  int size();
  int getPriority(Node key);
  void remove(Node key);
  void clear();
  void dispose();
}

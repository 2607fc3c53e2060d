/*
 * Declares a node queue with int priorities that also pops from both ends through popMinNode and
 * popMaxNode, and steps a priority with incrementPriority and decrementPriority, which take no
 * amount.
 */
package com.intellij.openapi.graph.util.pq;

import com.intellij.openapi.graph.base.Node;

public interface ListIntNodePQ
{
  void dispose();
  boolean isEmpty();
  boolean contains(Node obj);
  int size();
  void add(Node obj, int prio);
  void decreasePriority(Node obj, int prio);
  int getPriority(Node obj);
  void increasePriority(Node obj, int prio);
  Node getMin();
  void clear();
  void remove(Node obj);
  Node removeMin();
  Node popMinNode();
  Node popMaxNode();
  void incrementPriority(Node obj);
  void decrementPriority(Node obj);
}

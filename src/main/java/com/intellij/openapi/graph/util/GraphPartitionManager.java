/*
 * Declares the hide operations of GraphHider without extending it and without its per-item unhide
 * methods and hidden-item cursors. It adds partitions: initPartitions takes a DataProvider, and
 * hidePartition, unhidePartition and displayPartition each take a partition key as a plain Object.
 */
package com.intellij.openapi.graph.util;

import com.intellij.openapi.graph.base.DataProvider;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.EdgeList;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.base.YCursor;

public interface GraphPartitionManager
{
  void initPartitions(DataProvider partitionData);
  void hidePartition(Object partitionKey);
  void unhidePartition(Object partitionKey);
  void displayPartition(Object partitionKey);
  void setFireGraphEventsEnabled(boolean enable);
  boolean isFireGraphEventsEnabled();
  void hideAll();
  void hideEdges();
  void hideSelfLoops();
  void simplifyGraph();
  void hideMultipleEdges();
  void unhideAll();
  void unhideNodes();
  void unhideEdges();
  void hide(Node n);
  void hide(Edge e);
  void hide(EdgeList el);
  void hide(NodeList nl);
  void hide(EdgeCursor ec);
  void hide(NodeCursor nc);
  void hide(YCursor cursor);
  Graph getGraph();
}

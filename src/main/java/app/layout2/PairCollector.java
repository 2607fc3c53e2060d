/*
 * Gathers edge pairs, in insertion order, for one node and a direction. The static getters expose
 * the node and direction, and getPairs hands back the live list rather than a copy.
 */
package app.layout2;

import app.mirira.Direction;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers up a list of edge pairs for a node.
 */
class PairCollector {
  private NodeHandle node;
  private Direction context;
  private ArrayList pairs;
  PairCollector(NodeHandle node, Direction context) {
    this.node = node;
    this.context = context;
    this.pairs = new ArrayList();
  }
  void addPair(Edge2 e1, Edge2 e2) {
    pairs.add(new EdgePair(e1, e2));
  }
  List getPairs() { return pairs; }
  static NodeHandle getNode(PairCollector arg) { return arg.node; }
  static Direction getContext(PairCollector arg) { return arg.context; }
}

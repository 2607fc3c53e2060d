/*
 * Holds three nodes, set only by the constructor. PathReverser stores the center node first and
 * then two consecutive neighbor targets around that node.
 */
package app.layout.planar;

import app.reflect.NodeHandle;

class NodeTriple
{
  private NodeHandle first;
  private NodeHandle second;
  private NodeHandle third;
  
  NodeTriple(NodeHandle first, NodeHandle second, NodeHandle third)
  {
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  public NodeHandle getFirst()
  {
    return first;
  }
  
  public NodeHandle getSecond()
  {
    return second;
  }
  
  public NodeHandle getThird()
  {
    return third;
  }
}

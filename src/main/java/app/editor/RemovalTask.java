package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * A removal of nodes recorded on one graph, to be replayed on that graph or on graphs linked
 * with it.
 */
abstract class RemovalTask implements NodeStateChooser {
  /** The graph the nodes were recorded on. */
  final GraphHandle graphView;
  /** The nodes to remove. */
  final NodeList2 node;

  RemovalTask( GraphHandle graph ) {
    // Starts with an empty list of its own.
    this( graph, new NodeList2() );
  }

  RemovalTask( GraphHandle graph, NodeHandle sel ) {
    this( graph );
    node.add( sel );
  }

  RemovalTask( GraphHandle graph, NodeList2 sel ) {
    this.graphView = graph;
    // The list is kept, not copied: later changes to it show in the task.
    this.node = sel;
  }

  /**
   * Adds a removed node to the nodes of this task.
   */
  void record( NodeHandle n ) {
    node.add( n );
  }

  /**
   * A task applies while it has nodes to remove.
   */
  public boolean matches( GraphHandle graph ) {
    // The graph is not looked at; an empty task matches none.
    return !node.isEmpty();
  }
}

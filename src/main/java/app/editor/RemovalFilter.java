package app.editor;

import app.reflect.NodeHandle;

/**
 * Decides which nodes a removal may take out of a graph.
 */
interface RemovalFilter {
  /**
   * False keeps the node out of the removal.
   */
  boolean acceptRemoval( NodeHandle node );
}

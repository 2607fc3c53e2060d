package app.editor;

/**
 * Told of node additions, removals and changes, and when listeners are cleared.
 */
public interface NodeListener {
   void nodeAdded(GraphEvent var1);

   void nodeRemoved(GraphEvent var1);

   void nodeChanged(GraphEvent var1);

   void listenersCleared();
}

/*
 * Callback contract for node additions, removals and changes, and for the clearing of listeners.
 */
package app.editor;

public interface NodeListener {
   void nodeAdded(GraphEvent event);

   void nodeRemoved(GraphEvent event);

   void nodeChanged(GraphEvent event);

   void listenersCleared();
}

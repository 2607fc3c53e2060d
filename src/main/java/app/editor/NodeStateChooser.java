package app.editor;

import app.reflect.GraphHandle;

/**
 * One state in a chain: tests a graph, applies itself to it and returns the state that follows.
 */
interface NodeStateChooser {
   boolean matches(GraphHandle graph);

   void apply(GraphHandle graph);

   NodeStateChooser nextState(GraphHandle graph);
}

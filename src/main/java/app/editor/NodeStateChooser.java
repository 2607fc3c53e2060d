package app.editor;

import app.reflect.GraphHandle;

/**
 * One state in a chain: tests a graph, applies itself to it and returns the state that follows.
 */
interface NodeStateChooser {
   boolean matches(GraphHandle var1);

   void apply(GraphHandle var1);

   NodeStateChooser nextState(GraphHandle var1);
}

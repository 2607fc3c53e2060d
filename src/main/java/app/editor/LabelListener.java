/*
 * On each graph change, attaches the label host to the graph and, when the graph is a GraphView,
 * also registers it as a realizer backup listener.
 */
package app.editor;

import app.reflect.GraphHandle;

class LabelListener implements ChangeListener {
   private final LabelHost owner;

   LabelListener(LabelHost owner) {
      this.owner = owner;
   }

   public void onChange(GraphHandle graph) {
      graph.attach(this.owner);
      if (graph instanceof GraphView) {
         ((GraphView)graph).addRealizerBackupListener((RealizerBackupListener)this.owner);
      }

   }
}

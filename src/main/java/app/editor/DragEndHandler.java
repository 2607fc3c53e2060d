/*
 * Drag-source listener that clears the support's dragged realizer when a drag ends, but only if
 * that realizer is still the node this handler was created for.
 */
package app.editor;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter {
   private final NodeRealizerImplHandle node;
   private final NodeDropSupport outer;

   DragEndHandler(NodeDropSupport support, NodeRealizerImplHandle node) {
      this.outer = support;
      this.node = node;
   }

   public void dragDropEnd(DragSourceDropEvent event) {
      // The identity check leaves alone a realizer that belongs to a newer drag.
      if(NodeDropSupport.getDraggedRealizer(this.outer) == this.node) {
         NodeDropSupport.setDraggedRealizer(this.outer, null);
         NodeDropSupport.setDraggedRealizer(this.outer, null);
      }

   }
}

/*
 * Routes drop-target events to one listener chosen per drag from a registry keyed by DataFlavor.
 * On dragEnter, if the shared NodeDropSupport has no active listener yet, findDelegate picks one
 * and stores it on the support. Every later event goes to whatever listener is active there. drop,
 * and a dragExit on the instance that installed the listener, clear the active listener again.
 * Events that arrive with no active listener are rejected, or, for a drop, reported as failed.
 */
package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DelegatingDropListener implements DropTargetListener {
   /**
    * Maps each DataFlavor to the DropTargetListener that handles drags offering that flavor;
    * lookups use DataFlavor equality through the HashMap.
    */
   private final Map listeners;
   /**
    * True only while this instance installed the active listener in dragEnter, so dragExit clears
    * only a listener it set itself and leaves one that was already present.
    */
   private boolean delegating;
   private final NodeDropSupport outer;

   DelegatingDropListener(NodeDropSupport support) {
      this.outer = support;
      this.listeners = new HashMap();
   }

   /**
    * Stores the listener for the flavor, replacing any earlier one for an equal flavor; passing
    * null removes the flavor's entry instead.
    */
   public void register(DataFlavor flavor, DropTargetListener listener) {
      boolean globalFlag = NodeRealizerImplHandle.globalFlag;
      if(listener != null) {
         this.listeners.put(flavor, listener);
         if(!globalFlag) {
            return;
         }
      }

      this.listeners.remove(flavor);
   }

   public void clear() {
      this.listeners.clear();
   }

   public void dragEnter(DropTargetDragEvent event) {
      // An active listener already set on the shared support is kept; only when none exists does
      // this instance pick a delegate and take ownership of it.
      this.delegating = NodeDropSupport.getActiveDropListener(this.outer) == null;
      if(this.delegating) {
         NodeDropSupport.setActiveDropListener(this.outer, this.findDelegate(event));
      }

      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragEnter(event);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      // No delegate matched the offered flavors, so the drag is rejected.
      event.rejectDrag();
   }

   public void dragExit(DropTargetEvent event) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragExit(event);
      }

      if(this.delegating) {
         this.delegating = false;
         NodeDropSupport.setActiveDropListener(this.outer, null);
      }

   }

   public void dragOver(DropTargetDragEvent event) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragOver(event);
      }

   }

   public void drop(DropTargetDropEvent event) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).drop(event);
         // The active listener is cleared after the drop so the next dragEnter picks a delegate
         // afresh.
         NodeDropSupport.setActiveDropListener(this.outer, null);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      // With no active listener the drop is reported as failed.
      event.dropComplete(false);
   }

   public void dropActionChanged(DropTargetDragEvent event) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dropActionChanged(event);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      // With no active listener the changed action is rejected, as in dragEnter.
      event.rejectDrag();
   }

   /**
    * Picks the delegate in a fixed priority: first the graph-flavor listener if the graph handler
    * accepts the drag, then the realizer-flavor listener if the realizer handler accepts it, then
    * the listener for the first offered flavor that has one. Returns null when nothing matches.
    * For example, a drag that neither handler accepts and that offers only a string flavor with a
    * registered listener returns that listener.
    */
   private DropTargetListener findDelegate(DropTargetDragEvent event) {
      boolean globalFlag = NodeRealizerImplHandle.globalFlag;
      DataFlavor flavor;
      if(NodeDropSupport.getGraphHandler(this.outer).acceptsDrag(event)) {
         flavor = NodeDropSupport.getGraphFlavor();
         DropTargetListener graphDelegate = this.lookupDelegate(flavor);
         if(graphDelegate != null) {
            return graphDelegate;
         }
      }

      if(NodeDropSupport.getRealizerHandler(this.outer).acceptsDrag(event)) {
         flavor = NodeDropSupport.getRealizerFlavor();
         DropTargetListener realizerDelegate = this.lookupDelegate(flavor);
         if(realizerDelegate != null) {
            return realizerDelegate;
         }
      }

      // Fallback scan over the flavors in the order the drag event lists them.
      DataFlavor[] flavors = event.getCurrentDataFlavors();

      for(int i = 0; i < flavors.length; ++i) {
         DropTargetListener delegate = this.lookupDelegate(flavors[i]);
         if(delegate != null) {
            return delegate;
         }

         if(globalFlag) {
            break;
         }
      }

      return null;
   }

   private DropTargetListener lookupDelegate(DataFlavor flavor) {
      return (DropTargetListener)this.listeners.get(flavor);
   }

}

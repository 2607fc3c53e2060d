package app.editor;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes drop events to a listener chosen by data flavor. The outer support holds at most one
 * active delegate per drag.
 */
final class DelegatingDropListener implements DropTargetListener {
   private final Map listeners;
   private boolean delegating;
   private final NodeDropSupport outer;

   DelegatingDropListener(NodeDropSupport var1) {
      this.outer = var1;
      this.listeners = new HashMap();
   }

   /**
    * A null listener removes the flavor's registration; otherwise it replaces any earlier one.
    */
   public void register(DataFlavor var1, DropTargetListener var2) {
      boolean var3 = NodeRealizerImplHandle.globalFlag;
      if(var2 != null) {
         this.listeners.put(var1, var2);
         if(!var3) {
            return;
         }
      }

      this.listeners.remove(var1);
   }

   public void clear() {
      this.listeners.clear();
   }

   public void dragEnter(DropTargetDragEvent var1) {
      // Records whether this listener chose the delegate. A delegate set elsewhere is left in
      // place and is not cleared on exit.
      this.delegating = NodeDropSupport.getActiveDropListener(this.outer) == null;
      if(this.delegating) {
         NodeDropSupport.setActiveDropListener(this.outer, this.findDelegate(var1));
      }

      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragEnter(var1);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      // With no delegate the drag is rejected.
      var1.rejectDrag();
   }

   public void dragExit(DropTargetEvent var1) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragExit(var1);
      }

      if(this.delegating) {
         this.delegating = false;
         NodeDropSupport.setActiveDropListener(this.outer, null);
      }

   }

   public void dragOver(DropTargetDragEvent var1) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dragOver(var1);
      }

   }

   public void drop(DropTargetDropEvent var1) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).drop(var1);
         // Clearing after the drop makes the next drag choose its delegate anew.
         NodeDropSupport.setActiveDropListener(this.outer, null);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      // With no delegate the drop still completes, reporting failure.
      var1.dropComplete(false);
   }

   public void dropActionChanged(DropTargetDragEvent var1) {
      if(NodeDropSupport.getActiveDropListener(this.outer) != null) {
         NodeDropSupport.getActiveDropListener(this.outer).dropActionChanged(var1);
         if(!NodeRealizerImplHandle.globalFlag) {
            return;
         }
      }

      var1.rejectDrag();
   }

   /**
    * Precedence is graph flavor, then realizer flavor, then the event's flavors in order. The
    * first one with a registered listener wins; the result is null if none has one.
    */
   private DropTargetListener findDelegate(DropTargetDragEvent var1) {
      boolean var3 = NodeRealizerImplHandle.globalFlag;
      DataFlavor var2;
      if(NodeDropSupport.getGraphHandler(this.outer).acceptsDrag(var1)) {
         var2 = NodeDropSupport.getGraphFlavor();
         DropTargetListener var4 = this.lookupDelegate(var2);
         if(var4 != null) {
            return var4;
         }
      }

      if(NodeDropSupport.getRealizerHandler(this.outer).acceptsDrag(var1)) {
         var2 = NodeDropSupport.getRealizerFlavor();
         DropTargetListener var5 = this.lookupDelegate(var2);
         if(var5 != null) {
            return var5;
         }
      }

      DataFlavor[] var6 = var1.getCurrentDataFlavors();

      for(int var7 = 0; var7 < var6.length; ++var7) {
         DropTargetListener var8 = this.lookupDelegate(var6[var7]);
         if(var8 != null) {
            return var8;
         }

         if(var3) {
            break;
         }
      }

      return null;
   }

   private DropTargetListener lookupDelegate(DataFlavor var1) {
      return (DropTargetListener)this.listeners.get(var1);
   }

}

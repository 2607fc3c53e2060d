package app.editor;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import app.geom.Point2;
import app.reflect.NodeHandle;
import app.util.RectangleUtil;

/**
 * Drop target for the graph view. While a realizer is dragged it shows a preview copy, a drop
 * indicator and snapping guides, then passes the dropped realizer to the outer support.
 */
class DropHandler2 implements DropTargetListener {
   private final Graph2DViewHandle graph;
   private final DropSettings settings;
   private RepaintTracker dragTracker;
   private GraphComponent dragState;
   private NodeRealizerImplHandle hoveredNode;
   private Paintable dragTarget;
   private boolean dropAccepted;
   private Point2D.Double dragPoint;
   private Point2D.Double dragOrigin;
   private final NodeDropSupport outer;

   public DropHandler2(NodeDropSupport var1, Graph2DViewHandle var2) {
      this.outer = var1;
      this.graph = var2;
      this.dragPoint = new Point2D.Double();
      this.dragTracker = new RepaintTracker(var2);
      this.dragState = new GraphComponent(this);
      this.settings = var1.getSettings();
      this.dragTarget = this.settings.createIndicator();
      // The tracker refreshes the preview, the indicator and the snap paintable together, so one
      // update() call repaints all three.
      this.dragTracker.add(this.dragState);
      this.dragTracker.add(this.dragTarget);
      this.dragTracker.add(NodeDropSupport.getSnapContext(var1).getPaintable());
      this.dragOrigin = new Point2D.Double();
   }

   public void dragEnter(DropTargetDragEvent var1) {
      // Resets the flag so a value from an earlier drag does not carry over.
      this.dropAccepted = false;
      NodeRealizerImplHandle var2 = (NodeRealizerImplHandle)NodeDropSupport.getRealizerHandler(this.outer).getDragData(var1);
      if(var2 != null) {
         // This only rejects the drag; the preview is still built below.
         this.updateDragLocation(var1);
         Point var3 = var1.getLocation();

         label61: {
            try {
               // dragPoint is the pointer at drag start in world coordinates; later moves are
               // measured from it.
               this.dragPoint.x = this.graph.toWorldX(var3.x);
               this.dragPoint.y = this.graph.toWorldY(var3.y);
               if(this.outer.previewEnabled || this.outer.snappingEnabled) {
                  // a copy of the dragged realizer serves as preview node
                  GraphView var4 = this.dragState.graph;
                  // Clearing first keeps exactly one preview node per drag.
                  var4.clear();
                  NodeRealizerImplHandle var5 = var2.createCopy();
                  var5.setCenter(this.dragPoint.x, this.dragPoint.y);
                  NodeHandle var6 = var4.createNode(var5);
                  this.hoveredNode = var4.getRealizer(var6);
                  // dragOrigin is the preview centre; moves add the pointer delta to it. Origin
                  // (100,50), dragPoint (90,40), pointer at (120,60) gives centre (130,70).
                  this.dragOrigin.x = this.hoveredNode.getCenterX();
                  this.dragOrigin.y = this.hoveredNode.getCenterY();
                  if(!NodeRealizerImplHandle.globalFlag) {
                     break label61;
                  }
               }
            } catch (RuntimeException var10) {
               throw var10;
            }

            // With no preview node the origin equals the pointer, so the delta formula gives the
            // pointer position itself.
            this.dragOrigin.x = this.dragPoint.x;

            try {
               this.dragOrigin.y = this.dragPoint.y;
            } catch (RuntimeException var8) {
               throw var8;
            }
         }

         try {
            if(this.outer.previewEnabled) {
               this.graph.addPaintable(this.dragState);
            }
         } catch (RuntimeException var7) {
            throw var7;
         }

         try {
            if(this.outer.isIndicatorEnabled()) {
               try {
                  // This holds the view's raw-location mode, not an acceptance result; drop()
                  // passes the raw point only when it is set.
                  this.dropAccepted = NodeDropSupport.isRawLocationMode(this.graph);
                  if(this.canAcceptDrop()) {
                     this.settings.updateIndicator(this.graph, this.dragPoint.x, this.dragPoint.y, this.dragTarget);
                     // Removing before adding keeps the indicator registered only once.
                     this.graph.removePaintable(this.dragTarget);
                     this.graph.addPaintable(this.dragTarget);
                  }
               } catch (RuntimeException var6) {
                  throw var6;
               }
            }
         } catch (RuntimeException var11) {
            throw var11;
         }

         // Snapping also builds the preview above, so hoveredNode is set here; it becomes the only
         // moving node, with its bounds.
         if(this.outer.snappingEnabled) {
            ArrayList var12 = new ArrayList(1);
            var12.add(this.hoveredNode.getNode());
            NodeDropSupport.getSnapContext(this.outer).initialize(this.graph);
            NodeDropSupport.getSnapContext(this.outer).startDrag(new Point2(this.dragPoint.x, this.dragPoint.y), var12, Collections.EMPTY_LIST, Collections.EMPTY_SET, RectangleUtil.convert(new Rectangle2D.Double(this.hoveredNode.getX(), this.hoveredNode.getY(), this.hoveredNode.getWidth(), this.hoveredNode.getHeight())));
            this.dragTracker.update();
         }
      }
   }

   private void updateDragLocation(DropTargetDragEvent var1) {
      try {
         if(!NodeDropSupport.getRealizerHandler(this.outer).updateDrag(var1)) {
            var1.rejectDrag();
         }

      } catch (RuntimeException var3) {
         throw var3;
      }
   }

   public void drop(DropTargetDropEvent var1) {
      boolean var16 = NodeRealizerImplHandle.globalFlag;
      Point var2 = var1.getLocation();
      double var3 = this.graph.toWorldX(var2.x);
      double var5 = this.graph.toWorldY(var2.y);
      Point2 var11;
      label40: {
         if(this.outer.snappingEnabled) {
            // The snapped pointer shifts the dropped node by the same delta as the preview.
            var11 = NodeDropSupport.getSnapContext(this.outer).snap(new Point2(var3, var5));
            if(!var16) {
               break label40;
            }
         }

         var11 = new Point2(var3, var5);
      }

      try {
         // Preview and indicator are removed before the acceptance check, so a rejected drop
         // leaves nothing painted.
         this.cancelDrag();
         if(!NodeDropSupport.getRealizerHandler(this.outer).acceptsDrop(var1)) {
            var1.rejectDrop();
            return;
         }
      } catch (RuntimeException var15) {
         throw var15;
      }

      try {
         // Under AWT drag and drop, transfer data is read after acceptDrop.
         var1.acceptDrop(var1.getDropAction());
         NodeRealizerImplHandle var17 = (NodeRealizerImplHandle)NodeDropSupport.getRealizerHandler(this.outer).getDropData(var1);
         if(var17 == null) {
            var1.dropComplete(false);
            return;
         }

         double var7;
         double var9;
         label69: {
            if(this.outer.previewEnabled || this.outer.snappingEnabled) {
               // Same formula as dragOver, so the node lands where the preview was shown.
               var7 = this.dragOrigin.x + var11.x - this.dragPoint.x;
               var9 = this.dragOrigin.y + var11.y - this.dragPoint.y;
               if(!var16) {
                  break label69;
               }
            }

            var7 = var3;
            var9 = var5;
         }

         Graph2DViewHandle var20 = this.graph;
         // A raw location is stored only in raw-location mode; otherwise null clears it.
         Point2 var21 = this.dropAccepted ? new Point2(var3, var5) : null;
         NodeDropSupport.setRawDropLocation(var20, var21);

         if(this.outer.dropRealizer(this.graph, var17, var7, var9)) {
            var1.dropComplete(true);
            this.outer.dropCompleted(this.graph);
            if(!var16) {
               return;
            }
         }

         var1.dropComplete(false);
         if(var16) {
            var1.dropComplete(false);
         }
      } catch (RuntimeException var12) {
         // Reports failure before rethrowing, so the drag source is not left waiting.
         var1.dropComplete(false);
         throw var12;
      }
   }

   /**
    * Removes preview and indicator, repaints the canvas at once and resets snapping state.
    */
   private void cancelDrag() {
      try {
         this.graph.removePaintable(this.dragTarget);
         this.graph.removePaintable(this.dragState);
         this.graph.getCanvas().repaint();
         if(this.outer.snappingEnabled) {
            NodeDropSupport.getSnapContext(this.outer).reset();
            this.dragTracker.update();
         }

      } catch (RuntimeException var2) {
         throw var2;
      }
   }

   public void dragExit(DropTargetEvent var1) {
      this.cancelDrag();
   }

   public void dropActionChanged(DropTargetDragEvent var1) {
      this.updateDragLocation(var1);
   }

   public void dragOver(DropTargetDragEvent var1) {
      NodeRealizerImplHandle var2 = this.hoveredNode;
      boolean var3 = this.outer.previewEnabled && var2 != null;
      boolean var4 = this.canAcceptDrop();

      try {
         if(var3 || var4) {
            Point var5 = var1.getLocation();
            double var6 = this.graph.toWorldX(var5.x);
            double var8 = this.graph.toWorldY(var5.y);
            if(var3) {
               Point2 var10;
               label50: {
                  if(this.outer.snappingEnabled) {
                     var10 = NodeDropSupport.getSnapContext(this.outer).snap(new Point2(var6, var8));
                     if(!NodeRealizerImplHandle.globalFlag) {
                        break label50;
                     }
                  }

                  var10 = new Point2(var6, var8);
               }

               // In raw-location mode the indicator follows the unsnapped pointer; otherwise it
               // follows the snapped point.
               if(!this.dropAccepted) {
                  var6 = var10.x;
                  var8 = var10.y;
               }

               var2.setCenter(this.dragOrigin.x + var10.x - this.dragPoint.x, this.dragOrigin.y + var10.y - this.dragPoint.y);
            }

            try {
               if(var4) {
                  this.settings.updateIndicator(this.graph, var6, var8, this.dragTarget);
               }
            } catch (RuntimeException var12) {
               throw var12;
            }

            this.dragTracker.update();
         }

      } catch (RuntimeException var11) {
         throw var11;
      }

      // Acceptance is checked again on every move.
      this.updateDragLocation(var1);
   }

   private boolean canAcceptDrop() {
      return this.settings.isActive();
   }
}

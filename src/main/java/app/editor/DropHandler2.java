/*
 * Drop-target listener that lets a node realizer be dragged onto a graph view and dropped as a new
 * node. dragEnter reads the dragged realizer and records the pointer's world position. It may also
 * build a preview copy in a private graph, show a drop indicator and start snapping. dragOver
 * moves the preview and the indicator as the pointer moves, and drop or dragExit first remove
 * these overlays through cancelDrag. The offset between dragOrigin and dragPoint is fixed at
 * dragEnter and reused in dragOver and drop, so the dropped node lands where the preview was
 * shown.
 */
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

class DropHandler2 implements DropTargetListener {
   private final Graph2DViewHandle graph;
   private final DropSettings settings;
   /**
    * Repaints the preview holder, the indicator and the snap context's paintable together on each
    * update().
    */
   private RepaintTracker dragTracker;
   private GraphComponent dragState;
   /**
    * Realizer of the preview node inside dragState's graph; it stays null until a dragEnter runs
    * with preview or snapping enabled.
    */
   private NodeRealizerImplHandle hoveredNode;
   private Paintable dragTarget;
   /**
    * Set in dragEnter from the view's raw-location mode while the indicator is enabled. When true,
    * the indicator follows the unsnapped pointer and drop stores the raw location on the view.
    */
   private boolean dropAccepted;
   /**
    * World coordinates of the pointer at dragEnter.
    */
   private Point2D.Double dragPoint;
   /**
    * World center of the preview at dragEnter, or the drag point itself when no preview is built;
    * its difference from dragPoint is the offset kept for the whole drag.
    */
   private Point2D.Double dragOrigin;
   private final NodeDropSupport outer;

   public DropHandler2(NodeDropSupport support, Graph2DViewHandle graph) {
      this.outer = support;
      this.graph = graph;
      this.dragPoint = new Point2D.Double();
      this.dragTracker = new RepaintTracker(graph);
      this.dragState = new GraphComponent(this);
      this.settings = support.getSettings();
      this.dragTarget = this.settings.createIndicator();
      // All three paintables are registered with the tracker so that a single update() repaints
      // them together.
      this.dragTracker.add(this.dragState);
      this.dragTracker.add(this.dragTarget);
      this.dragTracker.add(NodeDropSupport.getSnapContext(support).getPaintable());
      this.dragOrigin = new Point2D.Double();
   }

   public void dragEnter(DropTargetDragEvent event) {
      this.dropAccepted = false;
      // The handler yields null for data it cannot read, and then the whole enter step is skipped,
      // leaving every field except dropAccepted unchanged.
      NodeRealizerImplHandle realizer = (NodeRealizerImplHandle)NodeDropSupport.getRealizerHandler(this.outer).getDragData(event);
      if(realizer != null) {
         // This may reject the drag, but the preview and indicator below are still set up.
         this.updateDragLocation(event);
         Point location = event.getLocation();

         label61: {
            try {
               this.dragPoint.x = this.graph.toWorldX(location.x);
               this.dragPoint.y = this.graph.toWorldY(location.y);
               if(this.outer.previewEnabled || this.outer.snappingEnabled) {
                  // a copy of the dragged realizer serves as preview node
                  GraphView previewGraph = this.dragState.graph;
                  // Clearing removes any preview left over from an earlier drag, so the preview
                  // graph holds only the new node.
                  previewGraph.clear();
                  NodeRealizerImplHandle preview = realizer.createCopy();
                  preview.setCenter(this.dragPoint.x, this.dragPoint.y);
                  NodeHandle previewNode = previewGraph.createNode(preview);
                  this.hoveredNode = previewGraph.getRealizer(previewNode);
                  this.dragOrigin.x = this.hoveredNode.getCenterX();
                  this.dragOrigin.y = this.hoveredNode.getCenterY();
                  if(!NodeRealizerImplHandle.globalFlag) {
                     break label61;
                  }
               }
            } catch (RuntimeException e) {
               throw e;
            }

            // Without preview or snapping the origin equals the drag point, so the offset is zero
            // and the node is placed at the pointer.
            this.dragOrigin.x = this.dragPoint.x;

            try {
               this.dragOrigin.y = this.dragPoint.y;
            } catch (RuntimeException e) {
               throw e;
            }
         }

         try {
            if(this.outer.previewEnabled) {
               // The preview is painted only when preview is enabled; with snapping alone it is
               // built but not shown, and serves only as the snapping shape.
               this.graph.addPaintable(this.dragState);
            }
         } catch (RuntimeException e) {
            throw e;
         }

         try {
            if(this.outer.isIndicatorEnabled()) {
               try {
                  // The indicator is placed at the unsnapped entry point. It is removed before
                  // being added again so it is not registered twice.
                  this.dropAccepted = NodeDropSupport.isRawLocationMode(this.graph);
                  if(this.canAcceptDrop()) {
                     this.settings.updateIndicator(this.graph, this.dragPoint.x, this.dragPoint.y, this.dragTarget);
                     this.graph.removePaintable(this.dragTarget);
                     this.graph.addPaintable(this.dragTarget);
                  }
               } catch (RuntimeException e) {
                  throw e;
               }
            }
         } catch (RuntimeException e) {
            throw e;
         }

         // hoveredNode is non-null here because the preview branch above runs whenever snapping is
         // on. Snapping treats the preview as the only moving node, with empty edge and bend
         // collections, and passes its current bounds as the moving box.
         if(this.outer.snappingEnabled) {
            ArrayList movingNodes = new ArrayList(1);
            movingNodes.add(this.hoveredNode.getNode());
            NodeDropSupport.getSnapContext(this.outer).initialize(this.graph);
            NodeDropSupport.getSnapContext(this.outer).startDrag(new Point2(this.dragPoint.x, this.dragPoint.y), movingNodes, Collections.EMPTY_LIST, Collections.EMPTY_SET, RectangleUtil.convert(new Rectangle2D.Double(this.hoveredNode.getX(), this.hoveredNode.getY(), this.hoveredNode.getWidth(), this.hoveredNode.getHeight())));
            this.dragTracker.update();
         }
      }
   }

   /**
    * Asks the realizer handler whether the drag can continue and rejects it if not; nothing else
    * about the drag changes.
    */
   private void updateDragLocation(DropTargetDragEvent event) {
      try {
         if(!NodeDropSupport.getRealizerHandler(this.outer).updateDrag(event)) {
            event.rejectDrag();
         }

      } catch (RuntimeException e) {
         throw e;
      }
   }

   public void drop(DropTargetDropEvent event) {
      boolean globalFlag = NodeRealizerImplHandle.globalFlag;
      Point location = event.getLocation();
      double worldX = this.graph.toWorldX(location.x);
      double worldY = this.graph.toWorldY(location.y);
      Point2 snapped;
      label40: {
         // The pointer is snapped before cancelDrag resets the snap context, because the reset
         // would discard the snapping state.
         if(this.outer.snappingEnabled) {
            snapped = NodeDropSupport.getSnapContext(this.outer).snap(new Point2(worldX, worldY));
            if(!globalFlag) {
               break label40;
            }
         }

         snapped = new Point2(worldX, worldY);
      }

      try {
         // The overlays are removed and snapping is reset before the handler decides, so a
         // rejected drop leaves nothing painted.
         this.cancelDrag();
         if(!NodeDropSupport.getRealizerHandler(this.outer).acceptsDrop(event)) {
            event.rejectDrop();
            return;
         }
      } catch (RuntimeException e) {
         throw e;
      }

      try {
         // The drop has to be accepted before its data can be read; if the realizer then comes
         // back null, the drop ends as failed.
         event.acceptDrop(event.getDropAction());
         NodeRealizerImplHandle realizer = (NodeRealizerImplHandle)NodeDropSupport.getRealizerHandler(this.outer).getDropData(event);
         if(realizer == null) {
            event.dropComplete(false);
            return;
         }

         double dropX;
         double dropY;
         label69: {
            if(this.outer.previewEnabled || this.outer.snappingEnabled) {
               // The node is placed with the preview offset: dragOrigin (110, 60), dragPoint (100,
               // 50) and a snapped pointer at (200, 80) give (210, 90).
               dropX = this.dragOrigin.x + snapped.x - this.dragPoint.x;
               dropY = this.dragOrigin.y + snapped.y - this.dragPoint.y;
               if(!globalFlag) {
                  break label69;
               }
            }

            // Without preview or snapping the raw pointer position is passed unchanged.
            dropX = worldX;
            dropY = worldY;
         }

         Graph2DViewHandle view = this.graph;
         // The raw pointer location is stored on the view in raw-location mode and cleared to null
         // otherwise, before dropRealizer runs.
         Point2 rawLocation = this.dropAccepted ? new Point2(worldX, worldY) : null;
         NodeDropSupport.setRawDropLocation(view, rawLocation);

         // Only when dropRealizer reports success is the drop completed as successful and
         // dropCompleted notified.
         if(this.outer.dropRealizer(this.graph, realizer, dropX, dropY)) {
            event.dropComplete(true);
            this.outer.dropCompleted(this.graph);
            if(!globalFlag) {
               return;
            }
         }

         event.dropComplete(false);
         if(globalFlag) {
            event.dropComplete(false);
         }
      } catch (RuntimeException e) {
         // Any runtime failure completes the accepted drop as failed before the exception is
         // rethrown.
         event.dropComplete(false);
         throw e;
      }
   }

   /**
    * Removes both overlays and repaints the canvas. With snapping on, it also resets the snap
    * context and refreshes the tracked paintables so the snap guides disappear.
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

      } catch (RuntimeException e) {
         throw e;
      }
   }

   public void dragExit(DropTargetEvent event) {
      this.cancelDrag();
   }

   public void dropActionChanged(DropTargetDragEvent event) {
      this.updateDragLocation(event);
   }

   public void dragOver(DropTargetDragEvent event) {
      // hoveredNode stays null until a dragEnter builds a preview, so the preview moves only once
      // one exists.
      NodeRealizerImplHandle preview = this.hoveredNode;
      boolean movePreview = this.outer.previewEnabled && preview != null;
      boolean showIndicator = this.canAcceptDrop();

      try {
         if(movePreview || showIndicator) {
            Point location = event.getLocation();
            double worldX = this.graph.toWorldX(location.x);
            double worldY = this.graph.toWorldY(location.y);
            if(movePreview) {
               Point2 snapped;
               label50: {
                  if(this.outer.snappingEnabled) {
                     snapped = NodeDropSupport.getSnapContext(this.outer).snap(new Point2(worldX, worldY));
                     if(!NodeRealizerImplHandle.globalFlag) {
                        break label50;
                     }
                  }

                  snapped = new Point2(worldX, worldY);
               }

               if(!this.dropAccepted) {
                  worldX = snapped.x;
                  worldY = snapped.y;
               }

               // The preview center is dragOrigin + (snapped − dragPoint). For example, origin
               // (110, 60), drag point (100, 50) and snapped point (130, 70) give (140, 80).
               preview.setCenter(this.dragOrigin.x + snapped.x - this.dragPoint.x, this.dragOrigin.y + snapped.y - this.dragPoint.y);
            }

            try {
               if(showIndicator) {
                  this.settings.updateIndicator(this.graph, worldX, worldY, this.dragTarget);
               }
            } catch (RuntimeException e) {
               throw e;
            }

            this.dragTracker.update();
         }

      } catch (RuntimeException e) {
         throw e;
      }

      // The handler check runs on every move, even when nothing is painted, and can reject the
      // drag.
      this.updateDragLocation(event);
   }

   /**
    * The settings' active state is checked on each call, so the indicator can switch on or off
    * during a drag.
    */
   private boolean canAcceptDrop() {
      return this.settings.isActive();
   }
}

package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import app.geom.Point2;
import app.reflect.Edge2;

/**
 * Paints an edge-realizer highlight. Weak references keep it from holding a discarded view or edge
 * alive.
 */
final class PopupHighlightPainter implements Paintable {
   private WeakReference nodeRef;
   private WeakReference edgeRef;
   private Point2 highlightBounds;
   private final PopupSupport outer;

   private PopupHighlightPainter(PopupSupport var1) {
      this.outer = var1;
   }

   public void paint(Graphics2D var1) {
      GraphView var2 = this.getNode();
      Edge2 var3 = this.getEdge();
      this.drawTargets(var1, var2, var3);
   }

   private void drawTargets(Graphics2D var1, GraphView var2, Edge2 var3) {
      if(var2 != null && var3 != null) {
         this.outer.paintHighlight(var1, var2.getEdgeRealizer(var3), this.highlightBounds);
      }
   }

   public Rectangle getBounds() {
      GraphView var1 = this.getNode();
      Edge2 var2 = this.getEdge();
      return this.computeBounds(var1, var2);
   }

   private Rectangle computeBounds(GraphView var1, Edge2 var2) {
      // A negative-size rectangle is returned when either target is gone, so nothing gets
      // repainted.
      return var1 != null && var2 != null?this.outer.getHighlightBounds(var1.getEdgeRealizer(var2), this.highlightBounds):new Rectangle(0, 0, -1, -1);
   }

   /**
    * A null argument clears that target.
    */
   void setTargets(GraphView var1, Edge2 var2, Point2 var3) {
      this.nodeRef = var1 == null?null:new WeakReference(var1);
      this.edgeRef = var2 == null?null:new WeakReference(var2);
      this.highlightBounds = var3;
   }

   private GraphView getNode() {
      return this.nodeRef == null?null:(GraphView)this.nodeRef.get();
   }

   private Edge2 getEdge() {
      return this.edgeRef == null?null:(Edge2)this.edgeRef.get();
   }

}

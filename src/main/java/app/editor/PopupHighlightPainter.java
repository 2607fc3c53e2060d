/*
 * Paints a highlight for one edge of one graph view and hands both the drawing and the bounds to
 * the owning PopupSupport, together with a stored point. The view and the edge are held through
 * weak references. Once either is collected, or was set to null, paint draws nothing and getBounds
 * returns an empty rectangle.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;
import app.geom.Point2;
import app.reflect.Edge2;

final class PopupHighlightPainter implements Paintable {
   private WeakReference nodeRef;
   private WeakReference edgeRef;
   private Point2 highlightBounds;
   private final PopupSupport outer;

   private PopupHighlightPainter(PopupSupport support) {
      this.outer = support;
   }

   public void paint(Graphics2D graphics) {
      GraphView graph = this.getNode();
      Edge2 edge = this.getEdge();
      this.drawTargets(graphics, graph, edge);
   }

   private void drawTargets(Graphics2D graphics, GraphView graph, Edge2 edge) {
      if(graph != null && edge != null) {
         this.outer.paintHighlight(graphics, graph.getEdgeRealizer(edge), this.highlightBounds);
      }
   }

   public Rectangle getBounds() {
      GraphView graph = this.getNode();
      Edge2 edge = this.getEdge();
      return this.computeBounds(graph, edge);
   }

   private Rectangle computeBounds(GraphView graph, Edge2 edge) {
      // The (0, 0, −1, −1) rectangle has negative size, so it counts as empty.
      return graph != null && edge != null?this.outer.getHighlightBounds(graph.getEdgeRealizer(edge), this.highlightBounds):new Rectangle(0, 0, -1, -1);
   }

   /**
    * A null graph or edge clears that reference; the point is stored as given.
    */
   void setTargets(GraphView graph, Edge2 edge, Point2 at) {
      this.nodeRef = graph == null?null:new WeakReference(graph);
      this.edgeRef = edge == null?null:new WeakReference(edge);
      this.highlightBounds = at;
   }

   private GraphView getNode() {
      return this.nodeRef == null?null:(GraphView)this.nodeRef.get();
   }

   private Edge2 getEdge() {
      return this.edgeRef == null?null:(Edge2)this.edgeRef.get();
   }

}

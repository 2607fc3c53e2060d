package app.editor;

/**
 * Each call sets the view back to the zoom fixed at construction.
 */
class ZoomAction extends NoopListener {
   private final double newZoom;
   private final ViewNavigator outer;

   ZoomAction(ViewNavigator var1, double var2) {
      this.outer = var1;
      this.newZoom = var2;
   }

   public void applyZoom() {
      this.outer.view.setZoom(this.newZoom);
   }
}

/*
 * Listener that, on applyZoom, sets the navigator's view to the zoom level fixed at construction.
 */
package app.editor;

class ZoomAction extends NoopListener {
   private final double newZoom;
   private final ViewNavigator outer;

   ZoomAction(ViewNavigator navigator, double newZoom) {
      this.outer = navigator;
      this.newZoom = newZoom;
   }

   public void applyZoom() {
      this.outer.view.setZoom(this.newZoom);
   }
}

package app.editor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An Action that halves the zoom factor of a ZoomController.
 */
class ZoomOutAction extends AbstractAction {

  private final ZoomController pv;

   ZoomOutAction(final ZoomController pv, final String label) {
    super(label);
    this.pv= pv;
  }

  /**
   * @see AbstractAction#actionPerformed(ActionEvent)
   */
  public void actionPerformed(final ActionEvent evt) {
    // Halves the current zoom, e.g. 1.0 becomes 0.5; no lower bound is applied here.
    pv.setZoom(pv.getZoom() / 2);
  }
}

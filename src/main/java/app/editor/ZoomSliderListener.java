/*
 * Turns slider changes into zoom changes on the owner's view. It sets the owner's adjusting flag
 * for the duration, and events that arrive while the flag is set are ignored.
 */
package app.editor;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZoomSliderListener implements ChangeListener {
    private final ZoomControl owner;

    ZoomSliderListener(ZoomControl owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent evt) {
        if (!ZoomControl.isAdjusting(owner)) {
            ZoomControl.setAdjusting(owner, true);
            JSlider slider = (JSlider) evt.getSource();

            // slider value v maps to zoom factor 10^(v / 100)
            double zoomFactor = (slider.getValue() / 100.0);
            // For example, slider value 100 gives 10^1 = 10, 0 gives 1, and -100 gives 0.1.
            zoomFactor = Math.pow(10.0, zoomFactor);
            owner.view.setZoom(zoomFactor);
            owner.view.updateView();
            ZoomControl.setAdjusting(owner, false);
        }
    }
}

/*
 * Applies the zoom combo box choice to a ZoomControl. Index 0 resets the zoom and index 1 fits the
 * view to its content. Any other entry is parsed as a percentage, with an optional trailing %, and
 * sent to the zoom model in tenths of a percent. Text that fails to parse is replaced in the combo
 * box by the model's current value.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomComboListener implements ActionListener {
    private final ZoomControl zoomControl;

    ZoomComboListener(ZoomControl zoomControl) {
        this.zoomControl = zoomControl;
    }

    public void actionPerformed(ActionEvent e) {
        if (ZoomControl.getComboBox(zoomControl).getSelectedIndex() == 0) {
            zoomControl.resetZoom();
            if (!NodeRealizerImplHandle.FLAG) return;
        }

        if (ZoomControl.getComboBox(zoomControl).getSelectedIndex() == 1) {
            zoomControl.fitToView();
            if (!NodeRealizerImplHandle.FLAG) return;
        }

        String text = ZoomControl.getComboBox(zoomControl).getSelectedItem().toString().trim();
        // Only a % after the first character is stripped, so "150 %" becomes "150"; a leading % is
        // left in place, and the text then fails to parse.
        if (text.indexOf('%') > 0) text = text.substring(0, text.indexOf('%')).trim();

        // the zoom model works in tenths of a percent
        try {
            double zoom = Double.parseDouble(text);
            // For example, "12.5" gives 125; the int cast drops any further digits, so "12.57"
            // also gives 125.
            ZoomControl.getZoomModel(zoomControl).setPercent((int) (zoom * 10.0));
        } catch (Exception ignored) {
            // A current value of 1255 is shown back as "125.5%".
            int current = ZoomControl.getZoomModel(zoomControl).getPercent();
            String str =
                    String.valueOf(current / 10)
                            + "."
                            + String.valueOf(current % 10)
                            + "%";
            ZoomControl.getComboBox(zoomControl).setSelectedItem(str);
        }
    }
}

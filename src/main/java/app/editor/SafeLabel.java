/*
 * A JLabel whose setText and paintComponent swallow a ClassCastException when
 * SafeToolTip.isSafeText accepts the label's text at that moment, and rethrow it otherwise. Its
 * tooltips are SafeToolTip instances bound to this label.
 */
package app.editor;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel {

    public void setText(String text) {
        // A ClassCastException is swallowed when the current text is accepted by SafeToolTip.
        try {
            super.setText(text);

        } catch (ClassCastException e) {
            if (!isSafeText(getText())) {
                throw e;
            }
        }

    }

    protected void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);

        } catch (ClassCastException e) {
            // Same rule as in setText. When the exception is swallowed, this paint pass ends where
            // it was thrown.
            if (!isSafeText(getText())) {
                throw e;
            }
        }
    }

    public JToolTip createToolTip() {
        JToolTip tip = new SafeToolTip();

        // setComponent binds the tip to this label, which Swing uses to place it and read its tip
        // text.
        tip.setComponent(this);
        return tip;
    }

    private static boolean isSafeText(String s) {
        return SafeToolTip.isSafeText(s);
    }
}

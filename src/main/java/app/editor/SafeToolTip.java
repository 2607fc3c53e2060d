package app.editor;

import java.awt.Graphics;

import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicHTML;

/**
 * A tool tip that tolerates the ClassCastException Swing's HTML view can throw for HTML text.
 */
class SafeToolTip extends JToolTip {

    public void setTipText(String text) {
        try {
            super.setTipText(text);
        } catch (ClassCastException e) {
            if (!isSafeText(getTipText())) {
                throw e;
            }
        }
    }

    protected void paintComponent(Graphics g) {
        try {
            super.paintComponent(g);
        } catch (ClassCastException e) {
            if (!isSafeText(getTipText())) {
                throw e;
            }
        }
    }

    /**
     * HTML text, whose rendering the swallowed exception comes from.
     */
    static boolean isSafeText(String s) {
        return s != null && BasicHTML.isHTMLString(s);
    }
}

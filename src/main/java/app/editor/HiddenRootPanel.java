/*
 * Zero-sized, layout-free, unbuffered component that reports itself as a validate root, so
 * revalidation from its children stops here.
 */
package app.editor;

import javax.swing.JComponent;

class HiddenRootPanel extends JComponent {
    private final Graph2DViewHandle host;

    HiddenRootPanel(Graph2DViewHandle h) {
        host = h;
        setSize(0, 0);
        setLayout(null);
        setVisible(true);
        setDoubleBuffered(false);
    }

    public boolean isValidateRoot() {
        return true;
    }

}

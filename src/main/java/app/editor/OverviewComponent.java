package app.editor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * A small picture of a view's whole graph with the part the view shows outlined; a click glides
 * the view there, and with the client property "Overview.AllowKeyboardNavigation" set the arrow
 * keys pan it and + and - zoom it.
 */
class OverviewComponent extends JComponent implements PropertyChangeListener {
    final Graph2DViewHandle view;
    private final PointAnimator animator;
    private final Graph2DViewHandle picture;
    /**
     * True while the picture paints, so the picture's own repaint calls do not start another
     * repaint of this component.
     */
    private boolean painting;

    OverviewComponent(final Graph2DViewHandle view) {
        this.view = view;
        // the picture is one of the graph's views, repainted by the graph after each change
        this.picture = new Graph2DViewHandle(view.getGraph()) {
            public void repaint() {
                if (!painting) {
                    OverviewComponent.this.repaint();
                }
            }
        };
        this.animator = new PointAnimator(this);
        // Focusable so the key handler gets key events; a press takes the focus.
        setFocusable(true);
        addKeyListener(new OverviewKeyHandler(this));
        addMouseListener(new MouseAdapter() {
            public void mousePressed(final MouseEvent e) {
                requestFocusInWindow();
                // Sized like this component, as in paintComponent, before the press is mapped to
                // world coordinates.
                picture.setSize(getSize());
                // 0.25 moves the view a quarter of the remaining way each tick.
                focusView(picture.toWorldX(e.getX()), picture.toWorldY(e.getY()), 0.25);
            }
        });
        view.addPropertyChangeListener(this);
    }

    /**
     * Moves the view's centre toward the world point, the given fraction of the way per tick.
     */
    void focusView(final double x, final double y, final double speed) {
        animator.setTarget(x, y, speed);
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        repaint();
    }

    protected void paintComponent(final Graphics g0) {
        // Set only around the picture's paint; the outline of the view's visible part is drawn
        // after it.
        painting = true;
        picture.setSize(getSize());
        picture.fitContent();
        picture.paint(g0);
        painting = false;
        // A copy takes the picture's transform, so g0 is left as it was.
        final Graphics2D g = (Graphics2D) g0.create();
        g.transform(picture.worldTransform());
        final Rectangle r = view.getVisibleRect();
        g.setColor(new Color(0, 0, 255, 60));
        g.fill(r);
        g.dispose();
    }
}

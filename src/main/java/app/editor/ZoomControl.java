package app.editor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * The zoom of a view as an editable combo box (entry 0 resets to 100%, entry 1 fits the graph,
 * the others are percentages) and a slider on a log scale (value v is zoom 10^(v/100)); both
 * follow the view's zoom.
 */
class ZoomControl extends JPanel implements PropertyChangeListener {
    final Graph2DViewHandle view;
    private final JComboBox comboBox = new JComboBox(new String[] {"Reset", "Fit", "25%", "50%", "100%", "200%", "400%"});
    /**
     * The range -100 to 100 spans zoom 0.1 to 10.
     */
    private final JSlider slider = new JSlider(-100, 100, 0);
    private boolean adjusting;

    ZoomControl(final Graph2DViewHandle view) {
        this.view = view;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        comboBox.setEditable(true);
        comboBox.addActionListener(new ZoomComboListener(this));
        slider.addChangeListener(new ZoomSliderListener(this));
        add(comboBox);
        add(slider);
        view.addPropertyChangeListener("Zoom", this);
        // The event is not read, so a call with null shows the starting zoom.
        propertyChange(null);
    }

    void resetZoom() {
        view.setZoom(1);
    }

    void fitToView() {
        view.fitContent();
    }

    /**
     * The zoom in tenths of a percent.
     */
    int getPercent() {
        // Zoom 1.2345 gives 1235, shown as "123.5%".
        return (int) Math.round(view.getZoom() * 1000);
    }

    void setPercent(final int tenths) {
        view.setZoom(tenths / 1000.0);
    }

    JSlider getSlider() {
        return slider;
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        // the combo's text, which tells its listener nothing
        comboBox.getEditor().setItem(getPercent() / 10 + "." + getPercent() % 10 + "%");
        // Marks slider changes made here, so listeners can tell them from the user's.
        if (!adjusting) {
            adjusting = true;
            // Zoom 10 gives 100 and zoom 0.1 gives -100; zooms outside that range leave the slider
            // at its nearest end.
            slider.setValue((int) Math.round(100 * Math.log10(view.getZoom())));
            adjusting = false;
        }
    }

    static JComboBox getComboBox(final ZoomControl c) {
        return c.comboBox;
    }

    static ZoomControl getZoomModel(final ZoomControl c) {
        return c;
    }

    static boolean isAdjusting(final ZoomControl c) {
        return c.adjusting;
    }

    static void setAdjusting(final ZoomControl c, final boolean on) {
        c.adjusting = on;
    }
}

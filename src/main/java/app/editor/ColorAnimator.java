package app.editor;

import java.awt.Color;

/**
 * Interpolates the line color of an <code>EdgeRealizerHandle</code> towards a target color.
 */
final class ColorAnimator extends AbstractAnimator {

    private final EdgeRealizerHandle element;
    private final Color targetColor;
    private Color originalColor;
    private ColorInterpolator interpolator;
    private final AnimationHook listener;
    
    /**
     * Instantiates a new animator to interpolate the color of the specified
     * element.
     * 
     * @param element
     *            the element whose color will be animated.
     * @param targetColor
     *            the color that will be interpolated to.
     * @param actv
     *            the startable passed to the superclass.
     * @param duration
     *            the duration passed to the superclass.
     * @param hk
     *            an optional hook that is notified at start and end.
     */
    ColorAnimator(EdgeRealizerHandle element, Color targetColor, Startable actv, 
            long duration, AnimationHook hk) {

        super(actv, duration);
        this.element = element;
        this.targetColor = targetColor;
        this.listener = hk;
    }
    
    public void initialize() {
        
        // The original colour is kept for restoreColor.
        originalColor = element.getLineColor();
        interpolator = ColorInterpolator.create(originalColor, targetColor);
        if (listener != null) {
            // The element is unregistered from the hook while it animates and registered again in
            // dispose.
            listener.unregister(element);
        }
        super.initialize();
    }
    
    public void calcFrame(double frameRate) {
        // Null before initialize and after dispose, so frames outside that span leave the colour
        // unchanged.
        if (interpolator != null) {
            element.setLineColor(interpolator.colorAt(frameRate));
        }
    }
    
    public void dispose() {
        if (listener != null) {
            listener.register(element);
        }
        interpolator = null;
        // Dispose always ends on the target colour, whatever the last frame was.
        element.setLineColor(targetColor);
        super.dispose();
    }
    
    /**
     * Recovers the color that was in effect before this animator was applied to
     * the element.
     */
    void restoreColor() {
        element.setLineColor(originalColor);
    }
}

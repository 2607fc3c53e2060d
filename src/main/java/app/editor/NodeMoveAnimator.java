package app.editor;

import diagram.anim.Value2D;

/**
 * A <code>AbstractAnimator</code> that moves a node to a certain point in the plane. 
 */
final class NodeMoveAnimator extends AbstractAnimator {

    private final NodeRealizerImplHandle node;
    
    private final Value2D endValue;
    
    private final AnimationHook hook;
    
    private double startX;
    
    private double startY;
    
    /**
     * Creates a new instance of this class that will move the specified 
     * <code>node</code> to the location given by <code>endValue</code>.
     * 
     * @param node 
     *      the node to move 
     * @param endValue 
     *      defines the end point that the node should be moved to 
     * @param childDuration 
     *      the startable passed to the superclass
     * @param progressCheck 
     *      the duration passed to the superclass
     * @param hk 
     *      an optional hook that is notified at start and end
     */
    NodeMoveAnimator(final NodeRealizerImplHandle node, final Value2D endValue, 
        final Startable childDuration, final long progressCheck, final AnimationHook hk) {
        
        super(childDuration, progressCheck);
        this.node = node;
        this.endValue = endValue;
        this.hook = hk;
    }

    public void initialize() {
        // The start is read at initialize rather than at construction, so moves made in between
        // are taken into account.
        startX = node.getCenterX();
        startY = node.getCenterY();
        if (hook != null) {
            hook.register(node);
            // The hook is attached after registering here and detached before unregistering in
            // dispose, in reverse order.
            AnimationSupport.attachHook(node, hook);
        }
        super.initialize();
    }

    public void calcFrame(double frameRate) {
        // Linear blend; at a fraction of 0.25 the centre is 0.75 of the start plus 0.25 of the
        // end.
        final double s = 1.0 - frameRate; 
        node.setCenter(
            s * startX + frameRate * endValue.getX(),
            s * startY + frameRate * endValue.getY()
        );
    }

    public void dispose() {
        if (hook != null) {
            AnimationSupport.detachHook(node, hook);
            hook.unregister(node);
        }
        super.dispose();
    }
    
    /* Restores original node location. */
    void restoreStart() {
        node.setCenter(startX, startY);
    }
}

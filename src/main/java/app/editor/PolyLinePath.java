package app.editor;

/**
 * Straight segments through the bends, optionally with rounded bends.
 */
public class PolyLinePath extends EdgePath {
    /**
     * False by default: sharp corners at the bends.
     */
    private boolean smoothBends;

    public void setSmoothBends(boolean smooth) {
        smoothBends = smooth;
    }

    public boolean isSmoothBends() {
        return smoothBends;
    }
}

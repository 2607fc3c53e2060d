package app.editor;

/**
 * Maps a point to a hot spot code for a realizer.
 */
public interface HotSpotHitTestDelegate
{
    /**
     * Tests if the given point <code>(px, py)</code> hits one of
     * <code>r</code>'s hot spots.
     * @return a code for the hot spot that was hit
     */
    byte code(NodeRealizerImplHandle r, double px, double py);
}

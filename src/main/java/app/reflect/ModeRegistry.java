package app.reflect;

/**
 * The modes known to a mode manager.
 */
public class ModeRegistry {
    private final PointList modes = new PointList();

    public void add(final Object mode) {
        modes.add(mode);
    }

    public void remove(final Object mode) {
        // Removes the first equal mode; an absent mode is ignored.
        modes.remove(mode);
    }

    public Selection getSelection() {
        return modes.cursor();
    }
}

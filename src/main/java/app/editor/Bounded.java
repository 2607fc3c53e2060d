package app.editor;

/**
 * An item a {@link BoundsVisitor} is handed together with its bounds.
 */
public interface Bounded {
}

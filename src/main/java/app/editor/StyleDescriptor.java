package app.editor;

/**
 * How an item is drawn, as a {@link HitTester} is handed it.
 */
public interface StyleDescriptor {
}

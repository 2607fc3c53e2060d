package app.editor;

/**
 * The style of an item a HitTester tests hits against.
 */
public interface StyleDescriptor {
}

package app.editor;

/**
 * An item whose style a HitTester tests hits against.
 */
public interface StyledItem {
}

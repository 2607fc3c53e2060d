package app.editor;

/**
 * A port configuration's component that paints a port; registered under this type.
 */
public interface PortStyle {
}

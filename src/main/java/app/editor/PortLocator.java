package app.editor;

/**
 * A port configuration's component that finds the location of a port; registered under this type.
 */
public interface PortLocator {
}

package app.editor;

/**
 * A port configuration's component that places a port on its node; registered under this type.
 */
public interface PortPosition {
}

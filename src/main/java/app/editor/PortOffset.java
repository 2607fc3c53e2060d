package app.editor;

/**
 * A port configuration's component that gives the offset of a port from its node; registered
 * under this type.
 */
public interface PortOffset {
}

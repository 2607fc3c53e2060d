package app.editor;

/**
 * A port configuration's component that gives the side of the node a port sits on; registered under this type.
 */
public interface PortSide {
}

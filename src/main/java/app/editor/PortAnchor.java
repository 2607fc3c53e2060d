package app.editor;

/**
 * A port configuration's component that anchors edges at a port; registered under this type.
 */
public interface PortAnchor {
}

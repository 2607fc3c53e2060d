package app.reflect;

/**
 * The port candidates of a node realizer.
 */
public interface PortCandidateList {
}

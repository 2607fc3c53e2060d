/*
 * Answers a yes/no test for a realizer handle at the point (mx, my).
 */
package app.editor;

public interface ContainsTestDelegate {
    boolean test(NodeRealizerImplHandle r, double mx, double my);
}

/*
 * Supplies a PortCandidateList for a node realizer and a double argument.
 */
package app.editor;

import app.reflect.PortCandidateList;

public interface PortCandidateListProviderDelegate {
    PortCandidateList candidatesFor(NodeRealizerImplHandle nodeRealizerImpl, double d);
}

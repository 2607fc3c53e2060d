/*
 * Declares only setters and getters: strict mode and the start index can be read back, while the
 * deadline, context, trail flag and edge states can only be written.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;

/**
 * Settings of a planar embedding step.
 */
public interface PlanarStep {
    void setDeadline(long limit);

    void setContext(ChainLinker info);

    void setKeepTrail(boolean flag);

    void setStartIndex(int index);

    int getStartIndex();

    void setStrictMode(boolean flag);

    boolean isStrictMode();

    void setEdgeStates(EdgeOrderAssigner states);
}

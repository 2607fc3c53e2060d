package app.algo;

import app.reflect.GraphHandle;

/**
 * Lets a long computation on a graph be stopped: check throws once the running thread has been
 * interrupted.
 */
public class AbortHandler {
    /**
     * Each call gives a new handler; the graph is not kept.
     */
    public static AbortHandler forGraph(GraphHandle graph) {
        return new AbortHandler();
    }

    /**
     * isInterrupted leaves the interrupt flag set, so a later check throws again.
     */
    public void check() {
        if (Thread.currentThread().isInterrupted()) {
            throw new IllegalStateException("Layout aborted");
        }
    }

    /**
     * Whether the running thread has been interrupted; unlike check it doesn't throw.
     */
    public boolean checkAborted() {
        return Thread.currentThread().isInterrupted();
    }
}

package app.editor;

/**
 * Marks edges for the router stage: an edge's mark is MARKED itself (compared by identity).
 */
class EdgeMarkingStage {
    /**
     * Only this instance counts as a mark.
     */
    static final Object MARKED = new Object();
}

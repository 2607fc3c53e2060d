package app.graph.tree;

/**
 * A realizer that shows whether its group node is folded.
 */
public interface FoldingRealizer {
    /**
     * Takes the new fold state of the group node; true means folded.
     */
    void setFolded(boolean folded);
}

package app.geom;

/**
 * Called by the pair sweep with two holders whose bounds intersect.
 */
public interface PairVisitor {
    /**
     * first starts no further right than second; both are ScopedHolders.
     */
    void visit(Object first, Object second);
}

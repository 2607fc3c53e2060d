package label.placement;

/**
 * Marks the constructors made for use from within the package.
 */
final class AccessTag {
    /**
     * Private and never called, so no instance exists; only the type matters.
     */
    private AccessTag() {
    }
}

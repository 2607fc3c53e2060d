package app.routing.search;

/**
 * Extra parameter type that tells the package's accessor constructors apart; always null.
 */
final class ConstructorMarker {
    /**
     * Private and never called, so any marker argument is always null.
     */
    private ConstructorMarker() {
    }
}

package app.layout.ordering;

/**
 * Static flag left over from obfuscation that the ordering code reads; false keeps behaviour plain.
 */
final class Globals {
    /**
     * Static and mutable, so changing it affects every ordering run in the process.
     */
    static boolean stopEarly = false;

    private Globals() {
    }
}

package app.layout;

/**
 * Static flags left over from obfuscation that the routing code reads; 0 keeps behaviour plain.
 */
final class RenderFlags {
    /**
     * Mutable and shared by every reader; both start at 0.
     */
    static int MODE = 0;
    static int branchMode = 0;

    private RenderFlags() {
    }
}

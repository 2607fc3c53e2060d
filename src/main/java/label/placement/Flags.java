package label.placement;

/**
 * Switches read by the label placement code; all off.
 */
final class Flags {
    /**
     * Defaults to false, which is the "all off" above.
     */
    static boolean altPath;

    private Flags() {
    }
}

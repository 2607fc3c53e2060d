package app.layout2;

/**
 * Static flag left over from obfuscation that the layering code reads; 0 keeps behaviour plain.
 */
final class Flags {
    /**
     * Static and mutable: a change reaches every layout in the process.
     */
    static int state = 0;

    private Flags() {
    }
}

package app.editor;

/**
 * Marks the package constructor of the offset mapper; never made.
 */
final class MappingAccess {
    /**
     * Private and never called, so no instance is ever made.
     */
    private MappingAccess() {
    }
}

package app.editor;

/**
 * Token whose string form is the given text.
 */
final class NameToken {
    private final String text;

    /**
     * Constructor of <code>NameToken</code>.
     */
    NameToken(final String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}

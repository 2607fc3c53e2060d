package app.editor;

/**
 * Token whose string form is the given text.
 */
final class TextToken {
    private final String text;

    /**
     * Constructor of <code>TextToken</code>.
     */
    TextToken(final String text) {
        // Stored as given; toString returns it, null included.
        this.text = text;
    }

    public String toString() {
        return text;
    }
}

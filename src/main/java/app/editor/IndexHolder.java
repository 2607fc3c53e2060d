package app.editor;

/**
 * Holds a specific index.
 */
final class IndexHolder {

    /**
     * Fixed at construction.
     */
    final int index;

    /**
     * Instantiates this holder with a specified <code>index</code>.
     */
    IndexHolder(final int index) {
        this.index = index;
    }

}

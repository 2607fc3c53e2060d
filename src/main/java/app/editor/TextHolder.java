/*
 * Serializable holder for a single text value, with no other behaviour.
 */
package app.editor;

import java.io.Serializable;

final class TextHolder implements Serializable {
    String text;

    TextHolder() {
        super();
    }
}

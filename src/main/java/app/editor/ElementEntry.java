/*
 * Pairs a Swing text Element with a String; the private constructor means only this class can
 * create entries.
 */
package app.editor;

import javax.swing.text.Element;

final class ElementEntry {
    Element element;
    String   text;

    private ElementEntry() {
    }
}

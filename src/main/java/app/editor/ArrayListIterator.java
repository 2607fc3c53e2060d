/*
 * Wraps an ArrayList's own iterator so callers can walk the list read-only: hasNext and next pass
 * straight through, while remove always throws UnsupportedOperationException.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;

final class ArrayListIterator implements Iterator {
    private final Iterator delegate;

    ArrayListIterator(ArrayList list) {
        delegate = list.iterator();
    }

    public boolean hasNext() {
        return delegate.hasNext();
    }

    public Object next() {
        return delegate.next();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}

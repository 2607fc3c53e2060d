/*
 * Iterator that yields one given value, which may be null, once and then reports no more elements.
 */
package app.editor;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SingletonIterator implements Iterator {
	private boolean hasMore;
	private final Object value;

	public SingletonIterator(Object object) {
		this.value = object;
		hasMore = true;
	}

	public boolean hasNext() {
		return hasMore;
	}

	public Object next() {
		try {
			// A second call to next throws NoSuchElementException, and remove is never supported.
			if (!hasMore) {
				throw new NoSuchElementException();
			}

		} catch (NoSuchElementException nsee) {
			throw nsee;
		}

		hasMore = false;

		return this.value;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}

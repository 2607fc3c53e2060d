/*
 * Lazily walks the handles of a GraphHandleSet, passes each to the subclass's mapElement and
 * yields only the non-null results. Both hasNext and next call advance only when nothing is
 * buffered, so one mapped value waits in pendingValue until next hands it out, and repeated
 * hasNext calls never skip elements. Removal is not supported.
 */
package app.editor;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.reflect.GraphHandle;

abstract class FilteredIterator implements Iterator {
    private boolean valueReady;
    private Object pendingValue;
    private final Iterator source;
    private final GraphHandleSet owner;

    FilteredIterator(final GraphHandleSet handleSet) {
        this.owner = handleSet;
        this.source = GraphHandleSet.getHandles(handleSet).iterator();
    }

    @Override
    public boolean hasNext() {
        try {
            if (!this.valueReady) {
                this.advance();
            }
            return this.valueReady;
        }
        catch (NoSuchElementException ex) {
            throw ex;
        }
    }

    @Override
    public Object next() {
        try {
            if (!this.valueReady) {
                this.advance();
            }
        }
        catch (NoSuchElementException ex) {
            throw ex;
        }
        try {
            if (this.valueReady) {
                // Clearing the flag before returning makes the following call fetch a fresh
                // element instead of returning this one again.
                this.valueReady = false;
                return this.pendingValue;
            }
        }
        catch (NoSuchElementException ex2) {
            throw ex2;
        }
        // Reached only when the source is exhausted and nothing was buffered.
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    abstract Object mapElement(final GraphHandle handle);

    /**
     * Pulls source handles until one maps to a non-null value or the source runs out; e.g. with
     * handles mapping to null, X, Y, one call consumes two handles and buffers X, leaving Y for a
     * later call.
     */
    private void advance() {
        final boolean is = NodeRealizerImplHandle.fallThrough;
        while (this.source.hasNext() && !this.valueReady) {
            final Object mapElement = this.mapElement((GraphHandle)this.source.next());
            if (mapElement != null) {
                this.pendingValue = mapElement;
                this.valueReady = true;
                if (is) {
                    break;
                }
                continue;
            }
        }
    }
}

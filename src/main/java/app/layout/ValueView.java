/*
 * Read-only view of the owner's descriptors: get looks up the qualifier and returns the
 * descriptor's value, or null when none is stored.
 */
package app.layout;

import app.util.ValueMap;

class ValueView extends ValueMap {
    private final SelectionContext owner;

    ValueView(SelectionContext owner) {
        this.owner = owner;
    }

    public Object get(Object qualifier) {
        Descriptor descriptor = (Descriptor) SelectionContext.valuesOf(owner).get(qualifier);
        return descriptor != null ? descriptor.value() : null;
    }
}

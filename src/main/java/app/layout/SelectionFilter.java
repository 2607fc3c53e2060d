/*
 * Value map whose getBool accepts an edge when the owner's selector marks it selected in the
 * original selection map and its descriptor in the original descriptor map is absent or not done.
 */
package app.layout;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.util.ValueMap;

class SelectionFilter extends  ValueMap {
    private final SelectionContext owner;
    private final DataMap originalSelectionDp;
    private final DataMap originalDescriptorDp;

    SelectionFilter(SelectionContext owner, DataMap originalSelectionDp, DataMap originalDescriptorDp) {
        this.owner = owner;
        this.originalSelectionDp = originalSelectionDp;
        this.originalDescriptorDp = originalDescriptorDp;
    }

    /**
     * Any value stored in the descriptor map must be a Descriptor, or the cast throws.
     */
    public boolean getBool(Object qualifier) {
        Edge2 edge = (Edge2) qualifier;
        return SelectionContext.selectorOf(owner).isSelected(edge, originalSelectionDp) && (originalDescriptorDp.get(edge) == null ||
                !((Descriptor) originalDescriptorDp.get(edge)).isDone());
    }


}

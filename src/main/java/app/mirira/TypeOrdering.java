package app.mirira;

import app.reflect.TypeSizeMap;

import java.util.Collections;
import java.util.List;

/**
 * Orders types by the size a map gives them, largest first.
 */
class TypeOrdering {
    void sort(List types, TypeSizeMap typeToSize) {
        // Sorts the caller's list in place; Collections.sort is stable, so ties keep their order.
        Collections.sort(types, new SizeDescComparator(this, typeToSize));
    }
}

package app.layout.ordering;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders items by the Comparable descriptors a map holds for them.
 */
class NumberOrder {
    Comparator byDescriptor(Map descriptors) {
        return new DescriptorComparator(this, descriptors);
    }
}

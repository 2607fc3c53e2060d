/*
 * Immutable value holder: all three fields are final, are set only in the constructor, and have no
 * setters, so an instance never changes after creation.
 */
package app.mirira;

/** Pairs an index with a weight and a flag. */
public class WeightedIndex {
    private final int index;
    private final double weight;
    private final boolean reversed;

    public WeightedIndex(int index, double weight, boolean reversed) {
        this.index = index;
        this.weight = weight;
        this.reversed = reversed;
    }

    public int getIndex() {
        return index;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isReversed() {
        return reversed;
    }
}

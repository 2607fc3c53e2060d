/*
 * Static helpers: three-way compares that return exactly -1, 0 or 1, and sorts that hand off to
 * Arrays.sort and Collections.sort.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Three-way comparisons of numbers and sorting of arrays and lists.
 */
public final class DoubleCompare {
    private DoubleCompare() {
    }

    public static int compare(final int a, final int b) {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int compare(final double a, final double b) {
        // With NaN on either side both tests fail and the result is 0, so NaN ties with every
        // value.
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static void sort(final Object[] a, final int from, final int to, final Comparator c) {
        // Sorts from index from (inclusive) to index to (exclusive). The library sort used here is
        // stable, so equal elements keep their order.
        Arrays.sort(a, from, to, c);
    }

    public static void sort(final List list, final Comparator c) {
        Collections.sort(list, c);
    }

    public static void sort(final Object[] a, final Comparator c) {
        sort(a, 0, a.length, c);
    }
}

package app.layout.ordering;

/**
 * Empty marker type, used as the parameter type of the package-private constructor of
 * 'SideComparator'.
 */
final class SideComparatorTag {
}

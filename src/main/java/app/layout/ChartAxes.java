package app.layout;

/**
 * The axes of a chart whose items a NodeValueComparator orders.
 */
interface ChartAxes {
}

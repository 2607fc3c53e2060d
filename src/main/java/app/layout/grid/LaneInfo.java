package app.layout.grid;

/**
 * A column of a layer grid, sized like a row.
 */
public class LaneInfo extends LayerInfo {
}

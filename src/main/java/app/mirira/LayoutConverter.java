package app.mirira;

import app.geom.Dimension2;
import app.reflect.Edge2;

/**
 * Carries values of a graph over to the graph a layout runs on: sizes, and the edges that edge
 * records name.
 */
interface LayoutConverter {
    Dimension2 convertSize(Dimension2 size);

    /**
     * Returns the edge of the layout graph that the record names.
     */
    Edge2 convertEdge(EdgeRecord record);
}

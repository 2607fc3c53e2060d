package app.layout;

import app.reflect.Edge2;

/**
 * The routing axis of each edge and its ends on ports, source end first and target end last.
 */
interface EdgeAxes {
    AxisBase axisOf(Edge2 edge);

    /**
     * Applying each returned end puts it back on its port.
     */
    EdgeEnd[] portEnds(Edge2 edge);
}

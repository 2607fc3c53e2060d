/*
 * Routes by keeping only the interior collected points, converted to Cartesian coordinates, with
 * no curve interpolation.
 */
package app.graph.curved;

import app.reflect.PointList;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class SmoothRouter extends RouterBase
{

    SmoothRouter()
    {
    }

    public List route(List items, RouteLane lanes[])
    {
        // Fewer than 3 items or points leave no interior, so the result is an empty list.
        if(items.size() < 3)
            return Collections.EMPTY_LIST;
        PointList pts = super.collect(items, lanes);
        if(pts.size() < 3)
            return Collections.EMPTY_LIST;
        PointList smoothed = new PointList();
        // skip the first and the last point
        Iterator it = Arrays.asList(pts.toArray()).iterator();
        it.next();
        // For example, 5 collected points yield 3 output points.
        for(int n = 0; n < pts.size() - 2; n++)
        {
            PolarPoint p0 = (PolarPoint)it.next();
            smoothed.add(PolarPoint.toCartesian(p0.radius, p0.angle));
        }

        finish(smoothed);
        return Arrays.asList(smoothed.toArray());
    }
}

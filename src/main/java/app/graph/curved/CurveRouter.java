/*
 * Turns the polar points from collect into a Cartesian polyline. It walks each consecutive pair,
 * looks one point back and one point ahead to decide the turn flags, and lets a subclass fill in
 * each curve. finish then post-processes the list.
 */
package app.graph.curved;

import app.reflect.NodeCursor;
import app.reflect.PointList;

import java.util.Arrays;
import java.util.List;

abstract class CurveRouter extends RouterBase
{

    CurveRouter()
    {
    }

    public List route(List items, RouteLane lanes[])
    {
        PointList pts = collect(items, lanes);
        PointList points = new PointList();
        PolarPoint p0 = null;
        PolarPoint p1 = null;
        for(NodeCursor e = pts.head(); e != null; )
        {
            PolarPoint p2 = (PolarPoint)e.value();
            if(p1 != null)
            {
                // With no earlier point, the incoming direction counts as outward. A turn at the
                // start means the radius direction flips between (p0,p1) and (p1,p2); a turn at
                // the end compares (p1,p2) with (p2,p3).
                boolean inLaneLeft = true;
                if(p0 != null)
                    inLaneLeft = p0.radius < p1.radius;
                boolean outLaneLeft = p1.radius < p2.radius;
                boolean laneCurve = false;
                NodeCursor next = e.next();
                if(next != null)
                {
                    PolarPoint p3 = (PolarPoint)next.value();
                    boolean outLaneLeft2 = p2.radius < p3.radius;
                    laneCurve = outLaneLeft != outLaneLeft2;
                }
                // In strict mode, any pair touching radius 0 is skipped entirely.
                if(!strict || p1.radius != 0.0D && p2.radius != 0.0D)
                {
                    // The first collected point and the last one are never emitted here. Only
                    // interior points are emitted, each before its outgoing curve.
                    if(p0 != null)
                        points.add(PolarPoint.toCartesian(p1.radius, p1.angle));
                    addCurvePoints(points, p1, p2, inLaneLeft != outLaneLeft, laneCurve);
                }
            }
            p0 = p1;
            p1 = p2;
            e = e.next();
        }

        finish(points);
        return Arrays.asList(points.toArray());
    }

    protected abstract void addCurvePoints(PointList result, PolarPoint p1, PolarPoint p2, boolean turnAtStart, boolean turnAtEnd);
}

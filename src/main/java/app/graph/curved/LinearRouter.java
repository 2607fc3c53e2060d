/*
 * Places n evenly spaced points strictly between p1 and p2 by stepping the radius and the angle
 * linearly, which gives a spiral in the polar frame. The endpoints are not added.
 */
package app.graph.curved;

import app.reflect.PointList;

class LinearRouter extends CurveRouter
{

    LinearRouter()
    {
    }

    protected void addCurvePoints(PointList result, PolarPoint p1, PolarPoint p2, boolean turnAtStart, boolean turnAtEnd)
    {
        boolean forward = p1.isBefore(p2);
        double radius1 = p1.radius;
        double radius2 = p2.radius;
        double angle1 = p1.angle;
        double angle2 = p2.angle;
        double dr = radius2 - radius1;
        double da = PolarPoint.angleDelta(angle1, angle2, forward);
        double dist = Math.abs(dr) + (radius1 + 0.5D * dr) * Math.abs(da);
        // Returns early with no points when the angle barely changes, even if the radius differs.
        if(Math.abs(da) < 0.0001D)
            return;
        int n = Math.max(1, (int)Math.floor(dist / segmentLength()));
        // Dividing by n + 1 keeps both endpoints out of the result. For example, dr 30, da 0.3 and
        // n 2 give steps of 10 and 0.1.
        dr = dr / (double)(n + 1);
        da = da / (double)(n + 1);
        double r = radius1;
        double a = angle1;
        int i = 0;
        do
        {
            if(i >= n)
                break;
            r += dr;
            a += da;
            result.add(PolarPoint.toCartesian(r, a));
            i++;
        } while(true);
    }
}

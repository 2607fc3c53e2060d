/*
 * Routes a curve between two polar points by blending a straight line with a quarter circle,
 * placing the points in the polar frame and then converting them to Cartesian coordinates.
 * CurveRouter calls addCurvePoints once for each pair of consecutive points and passes flags that
 * mark a change of radial direction at either end. In straight mode the blend weight comes from
 * the segment's angle and radius. Otherwise the weight is 1 minus the bend field.
 */
package app.graph.curved;

import app.reflect.PointList;

class ArcRouter extends CurveRouter
{

    /**
     * Starts in straight mode, so the bend value of 0.5 has no effect until setStraight(false) is
     * called.
     */
    ArcRouter()
    {
        straight = true;
        bend = 0.5D;
    }

    /**
     * Switches straight mode off, so every curve uses the weight 1 - bend.
     */
    ArcRouter(double bend)
    {
        straight = false;
        this.bend = bend;
    }

    boolean isStraight()
    {
        return straight;
    }

    void setStraight(boolean flag)
    {
        straight = flag;
    }

    double getBend()
    {
        return bend;
    }

    void setBend(double bend)
    {
        this.bend = bend;
    }

    protected void addCurvePoints(PointList result, PolarPoint p1, PolarPoint p2, boolean turnAtStart, boolean turnAtEnd)
    {
        // A weight of 1 makes x0 and y0 both equal t, which is a straight line. A weight of 0
        // gives (1 - cos u, sin u), which is a quarter arc from (0,0) to (1,1).
        boolean forward = p1.isBefore(p2);
        double dr = p2.radius - p1.radius;
        double da = PolarPoint.angleDelta(p1.angle, p2.angle, forward);
        if(Math.abs(da) < 0.0001D)
            return;
        // Estimates the path length as the radial change plus the arc at the mean radius. For
        // example, dr 0, radius 100 and da 0.5 give 50, so a segment length of 10 gives n = 5.
        double dist = Math.abs(dr) + (p1.radius + 0.5D * dr) * Math.abs(da);
        int n = Math.max(1, (int)Math.floor(dist / segmentLength()));
        int n1;
        int n2;
        double dt;
        double t = 0.0D;
        double uBend;
        // When both ends turn the same way, n1 = n/2 points grow out of p1 and the rest out of p2,
        // each covering half the span. For n = 3 this gives dt 0.5 and t values of 0.5, then 1.0
        // and 0.5 from p2.
        if(turnAtStart == turnAtEnd)
        {
            dt = 2D / (double)(n + 1);
            n1 = n / 2;
            n2 = n - n1;
            dr /= 2D;
            da /= 2D;
            if(straight)
            {
                if(dr == 0.0D)
                {
                    // Uses the already halved da. For example, da = pi/6 gives 1 - 0.25 = 0.75.
                    double angleFactor = 1.5D * Math.abs(da);
                    uBend = 1.0D - Math.min(angleFactor / 3.1415926535897931D, 1.0D);
                } else
                if(da == 0.0D)
                {
                    uBend = 1.0D;
                } else
                {
                    double angleFactor = Math.abs(dr / ((p1.radius + 0.5D * dr) * da) * SMOOTHING * 3.1415926535897931D / da);
                    uBend = Math.min(1.0D, angleFactor);
                }
            } else
            {
                uBend = 1.0D - bend;
            }
        } else
        {
            // Only one end turns, so all n points come from that end: t starts at 1 for a turn at
            // the start, which makes n1 zero.
            dt = 1.0D / (double)(n + 1);
            n1 = turnAtStart ? 0 : n;
            n2 = turnAtStart ? n : 0;
            t = turnAtStart ? 1.0D : 0.0D;
            if(straight)
            {
                // For example, da = pi/8 gives 0.5 - 0.25 = 0.25. At pi/4 or more the weight is 0,
                // a pure arc.
                uBend = 0.5D - Math.min((2D * Math.abs(da)) / 3.1415926535897931D, 0.5D);
            } else
            {
                uBend = 1.0D - bend;
            }
        }
        for(int i = 0; i < n1; i++)
        {
            t += dt;
            double u = t * 3.1415926535897931D / 2D;
            double x0 = 1.0D - (uBend * (1.0D - t) + (1.0D - uBend) * Math.cos(u));
            double y0 = uBend * t + (1.0D - uBend) * Math.sin(u);
            // Swaps the axes so that the quarter arc bends at the turning end.
            double x = turnAtStart ? x0 : y0;
            double y = turnAtStart ? y0 : x0;
            result.add(PolarPoint.toCartesian(p1.radius + x * dr, p1.angle + y * da));
        }
        // Mirrors t so that the second loop walks back from p2 over the same parameter range.
        t = 2D - t;
        for(int i1 = 0; i1 < n2; i1++)
        {
            t -= dt;
            double u = t * 3.1415926535897931D / 2D;
            double x0 = 1.0D - (uBend * (1.0D - t) + (1.0D - uBend) * Math.cos(u));
            double y0 = uBend * t + (1.0D - uBend) * Math.sin(u);
            double x = turnAtEnd ? x0 : y0;
            double y = turnAtEnd ? y0 : x0;
            result.add(PolarPoint.toCartesian(p2.radius - x * dr, p2.angle - y * da));
        }

    }

    private static final double SMOOTHING = 0.125D;
    private boolean straight;
    private double bend;
}

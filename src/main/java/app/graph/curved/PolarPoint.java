/*
 * Polar coordinate helpers. Angles are measured from the +y axis toward +x, and the code relies on
 * them lying in [0, 2pi).
 */
package app.graph.curved;

import app.geom.Point2;

class PolarPoint
{

    PolarPoint(double radius, double angle)
    {
        this.radius = radius;
        this.angle = angle;
    }

    /**
     * Forces the difference to be non-negative for counterclockwise and non-positive otherwise,
     * with a single shift of 2pi. For example, a1 6.0, a2 0.5 and ccw give about 0.783.
     */
    static double angleDelta(double a1, double a2, boolean counterclockwise)
    {
        double delta = (a2 - a1);
        if(counterclockwise && delta < 0.0)
        {
            delta += 6.2831853071795862D;
            return delta;
        }
        if(!counterclockwise && delta > 0.0)
        {
            delta -= 6.2831853071795862D;
        }
        return delta;
    }

    boolean isBefore(PolarPoint p2)
    {
        return isCcwBetween(angle, p2.angle);
    }

    /**
     * True when a1 lies at most half a turn counterclockwise of a0. For example, a0 6.0 and a1 0.5
     * give delta -5.5, which is below -pi, so the result is true.
     */
    static boolean isCcwBetween(double a0, double a1)
    {
        double delta = a1 - a0;
        boolean general = 0.0D <= delta && delta <= 3.1415926535897931D;
        boolean rollover = delta < 0.0D && delta < -3.1415926535897931D;
        return general || rollover;
    }

    static boolean isBetween(PolarPoint p0, PolarPoint p1, PolarPoint p2)
    {
        return inRange(p0.angle, p1.angle, p2.angle);
    }

    /**
     * When a2 < a0, the range wraps past zero.
     */
    static boolean inRange(double a0, double a1, double a2)
    {
        boolean general = a0 <= a1 && a1 <= a2;
        boolean rollover = a2 < a0 && (a0 < a1 || a1 < a2);
        return general || rollover;
    }

    static PolarPoint midpoint(PolarPoint p1, PolarPoint p2, boolean counterclockwise)
    {
        double avgR = 0.5D * (p1.radius + p2.radius);
        double deltaAngle = angleDelta(p1.angle, p2.angle, counterclockwise);
        double avgAngle = normalizeAngle(p1.angle + 0.5D * deltaAngle);
        return new PolarPoint(avgR, avgAngle);
    }

    /**
     * Shifts by at most one turn, so only inputs within one turn of the range come back inside [0,
     * 2pi).
     */
    static double normalizeAngle(double angle)
    {
        if(angle < 0.0D)
        {
            angle += 6.2831853071795862D;
            return angle;
        }
        if(angle >= 6.2831853071795862D)
            angle -= 6.2831853071795862D;
        return angle;
    }

    /**
     * Angle 0 points along +y, so x uses sine and y uses cosine.
     */
    public static Point2 toCartesian(double r, double angle)
    {
        double x = Math.sin(angle) * r;
        double y = Math.cos(angle) * r;
        return new Point2(x, y);
    }

    public static PolarPoint fromCartesian(double x, double y)
    {
        // Arguments are swapped to match toCartesian. The angle is returned in (-pi, pi] and is
        // not normalized.
        double angle = Math.atan2(x, y);
        double d2 = x * x + y * y;
        double r = d2 > 0.0D ? Math.sqrt(d2) : 0.0D;
        return new PolarPoint(r, angle);
    }

    double radius;
    double angle;
}

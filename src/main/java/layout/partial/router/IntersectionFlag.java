/*
 * Pair visitor that marks that at least one pair was reported by setting slot 0 of a shared
 * one-element boolean array. Because the array is passed in, the result stays readable after the
 * visit.
 */
package layout.partial.router;

import app.geom.PairVisitor;

class IntersectionFlag implements PairVisitor
{
    private final boolean[] intersect;
    private final BoundsPartition outer;

    IntersectionFlag(BoundsPartition outer, boolean[] intersect)
    {
        this.outer = outer;
        this.intersect = intersect;
    }

    public void visit(Object a, Object b)
    {
        this.intersect[0] = true;
    }
}

package app.geom;

import app.reflect.PointList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Finds the pairs of ScopedHolders whose bounds intersect by sweeping along x.
 */
public final class PairSweep {
    private PairSweep() {
    }

    /**
     * Each intersecting pair is visited once, the holder that starts further left first.
     */
    public static void visitPairs(final PointList holders, final PairVisitor visitor) {
        // Sorts a fresh list, so the order of holders is left as it was.
        final ArrayList sorted = new ArrayList(Arrays.asList(holders.toArray()));
        sorted.sort(Comparator.comparingDouble(h -> ((ScopedHolder) h).getBounds().x));
        final ArrayList active = new ArrayList();
        for (Object o : sorted) {
            final Listener r = ((ScopedHolder) o).getBounds();
            // A holder whose right edge lies left of r.x can meet no later holder, since later
            // ones start at r.x or further right. Equal edges stay, because touching counts.
            active.removeIf(a -> ((ScopedHolder) a).getBounds().getMaxX() < r.x);
            for (Object a : active) {
                if (Listener.intersects(((ScopedHolder) a).getBounds(), r)) {
                    // a started no further right than o, which gives the first-then-second order.
                    visitor.visit(a, o);
                }
            }
            active.add(o);
        }
    }
}

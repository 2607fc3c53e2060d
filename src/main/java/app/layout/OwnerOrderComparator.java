package app.layout;

import app.mirira.GraphModelBase;
import app.mirira.PortInfo;
import app.reflect.Edge2;
import app.reflect.NodeHandle;

import java.util.Comparator;

/**
 * Comparator that orders edges by a score computed from the port info
 * of each edge with respect to a chosen owner node. Construct with the
 * {@link GraphModelBase} that holds the port info and the owner node,
 * then call {@code compare} on edge pairs.
 *
 * The score of an edge is the sum of:
 *   - BLOCKED_PENALTY (-8) when its port info reports blocked
 *   - MINOR_PENALTY (-4) when its port direction is 1, 2, 4 or 8
 * The edge with the lower score is ordered first.
 */
class OwnerOrderComparator implements Comparator {
    /**
     * Both are fixed at construction; only the owner can be replaced later, through setOwner.
     */
    private GraphModelBase context;
    private NodeHandle owner;

    /**
     * Create a comparator bound to a context and owner node.
     *
     * @param context the graph model base providing port lookup
     * @param owner the node to which edges should be compared
     */
    public OwnerOrderComparator(GraphModelBase context, NodeHandle owner) {
        this.context = context;
        this.owner = owner;
    }

    /** Penalty applied when a port is marked blocked. */
    private static final int BLOCKED_PENALTY = -8;
    /** Penalty applied for the port directions 1, 2, 4 and 8. */
    private static final int MINOR_PENALTY = -4;
    /** Zero penalty used for all other ports. */
    private static final int NO_PENALTY = 0;

    /**
     * Compare two edges with respect to the configured owner.
     * Returns a negative value when the first edge has the lower score,
     * positive when the second has, and 0 when equal.
     *
     * @param a first edge (Edge2)
     * @param b second edge (Edge2)
     * @return negative if a scores lower, positive if b scores lower
     */
    public int compare(Object a, Object b) {
        PortInfo portA = null, portB = null;
        // Both arguments must be Edge2 instances, or the casts throw ClassCastException.
        Edge2 edgeA = (Edge2)a, edgeB = (Edge2)b;
        NodeHandle ownerA, ownerB;
        
        ownerA = edgeA.source();
        // Compared by reference, so only the same NodeHandle instance counts as the owner.
        boolean ownerMatchesA = (owner == ownerA);    // Is owner the source?
        if (ownerMatchesA)
        {
            portA = PortInfo.ofSource(context, edgeA); // yes, use source port
            // A nonzero branchMode switches to the target port even when the owner is the source,
            // so both branches then read the target port.
            if (RenderFlags.branchMode != 0) portA= PortInfo.ofTarget(context, edgeA);
        }
        else {
            portA = PortInfo.ofTarget(context, edgeA);     // no, use target port
        }
        
        ownerB = edgeB.source();
        boolean ownerMatchesB = (owner == ownerB);    // Is owner the source?
        if (ownerMatchesB)
        {
            portB = PortInfo.ofSource(context, edgeB); // yes, use source port
            if (RenderFlags.branchMode != 0) portB= PortInfo.ofTarget(context, edgeB);
        }
        else
        {
            portB = PortInfo.ofTarget(context, edgeB);     // no, use target port
        }

        // Compute a combined penalty score for each port using a
        // penalty for being blocked and a smaller penalty for certain
        // port directions. Edges with lower scores are ordered first.
        int scoreA = 0;
        // A null port scores 0. Scores range from -12 to 0: a blocked port with direction 2 scores
        // -12 and sorts before an unblocked direction-8 port at -4.
        if (portA != null && portA.isStrong())
            scoreA += BLOCKED_PENALTY;
        scoreA += penaltyOf(portA);

        int scoreB = 0;
        if (portB != null && portB.isStrong())
            scoreB += BLOCKED_PENALTY;
        scoreB += penaltyOf(portB);
        
        // Compare scores: lower score comes first
        if (scoreA < scoreB)
            return (-1);
        if (scoreA > scoreB)
            return (1);
        return (0);
    }

    /**
     * Returns a penalty based on the port direction.
     *
     * @param info port info (may be null)
     * @return MINOR_PENALTY for the directions 1, 2, 4 and 8, else 0
     */
    private int penaltyOf(PortInfo info) {
        // A missing port gets the same zero penalty as an unlisted direction.
        if (info == null)
            return NO_PENALTY;
        switch (info.getSide())
        {
        // Only these exact values are penalized; combinations such as 3 or 12, and 0, score
        // nothing.
        case 1:
        case 2:
        case 4:
        case 8:
            return MINOR_PENALTY;
        default:
            return NO_PENALTY;
        }
    }

    /**
     * Set the owner node used for subsequent comparisons.
     *
     * @param owner the owner node
     */
    public void setOwner(NodeHandle owner) {
        this.owner = owner;
    }
}

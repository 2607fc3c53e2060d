package layout.partial.routing.polyline;

/**
 * What a route pays: the penalty for each bend, in units of length.
 */
public class PenaltySettings {
    /**
     * The default is 10, so a bend costs as much as ten units of path length.
     */
    private double penalty = 10.0D;

    public double getPenalty() {
        return penalty;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }
}

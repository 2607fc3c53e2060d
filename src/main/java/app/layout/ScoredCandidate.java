/*
 * Immutable pairing of a RouteSearch candidate with its numeric score.
 */
package app.layout;

class ScoredCandidate {
    public final RouteSearch candidate;
    public final double score;
    ScoredCandidate(RouteSearch c, double s) {
        this.candidate = c;
        this.score = s;
    }
}

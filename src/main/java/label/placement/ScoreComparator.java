/*
 * Orders ScoredItem objects by score, highest first; equal scores compare as 0, so a stable sort
 * keeps their order.
 */
package label.placement;

import java.util.Comparator;

class ScoreComparator implements Comparator {
    private final CandidateRanking owner;

    ScoreComparator(CandidateRanking owner) {
        this.owner = owner;
    }

    public int compare(Object o1, Object o2) {
        ScoredItem p1 = (ScoredItem)o1;
        ScoredItem p2 = (ScoredItem)o2;
        // Returns -1 for the higher score, so it sorts in descending order.
        if (p1.score > p2.score) {
            return -1;
        } else if (p1.score < p2.score) {
            return 1;
        }
        return 0;
    }
}

package label.placement;

import java.util.List;

/**
 * Ranks scored items, the highest score first.
 */
class CandidateRanking {
    void rank(List scoredItems) {
        scoredItems.sort(new ScoreComparator(this));
    }
}

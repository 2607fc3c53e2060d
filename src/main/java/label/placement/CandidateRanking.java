package label.placement;

/**
 * Ranks scored items, the highest score first (the owner of ScoreComparator).
 */
class CandidateRanking {
}

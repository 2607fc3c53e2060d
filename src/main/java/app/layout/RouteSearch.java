package app.layout;

/**
 * A candidate of a route search, scored by a ScoredCandidate.
 */
interface RouteSearch {
}

package layout.organic;

/**
 * The stage that splits edges by inserting nodes; its split node map tells which items were
 * made by a split.
 */
class EdgeSplitStage {
}

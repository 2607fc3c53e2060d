package layout.organic.core;

/**
 * A step of an organic placement run on the nodes of the organic graph, before or after the
 * force steps.
 */
public interface PlacementStage {
  /**
   * The context is new for every before run and every after run.
   */
  void apply(OrganicGraph organicGraph, StageContext context);
}

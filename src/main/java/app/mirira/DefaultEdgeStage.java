package app.mirira;

/**
 * The multi-stage layouter's default edge stage: hands the layout on to its core.
 */
public class DefaultEdgeStage extends AbstractLayoutStage {
}

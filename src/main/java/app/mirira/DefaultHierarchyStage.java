package app.mirira;

/**
 * The multi-stage layouter's default hierarchy stage: hands the layout on to its core.
 */
public class DefaultHierarchyStage extends AbstractLayoutStage {
}

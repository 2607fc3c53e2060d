package app.mirira;

/**
 * The multi-stage layouter's default label stage: hands the layout on to its core.
 */
public class DefaultLabelStage extends AbstractLayoutStage {
}

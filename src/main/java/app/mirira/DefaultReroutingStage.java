package app.mirira;

/**
 * The multi-stage layouter's default rerouting stage: hands the layout on to its core.
 */
public class DefaultReroutingStage extends AbstractLayoutStage {
}

package app.mirira.router.stage;

import app.mirira.LayoutStage;

/**
 * A layout stage that routes the edges after its core layouter ran.
 */
public interface RouterStage extends LayoutStage {
}

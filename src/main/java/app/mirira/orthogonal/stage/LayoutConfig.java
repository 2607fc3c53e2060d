package app.mirira.orthogonal.stage;

/**
 * Settings an orthogonal layout hands to its stages.
 */
public class LayoutConfig {
}

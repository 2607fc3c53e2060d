package app.editor;

/**
 * The default path calculator: edges keep the paths their bends give.
 */
final class DefaultPathCalculator implements PathCalculator {
}

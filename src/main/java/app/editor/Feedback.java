package app.editor;

/**
 * The drop handler that decides which node a drag over a view may drop onto.
 */
final class Feedback {
    private final DropHandler3 target;

    /**
     * Keeps the handler as given; getTarget returns this same object.
     */
    Feedback(DropHandler3 target) {
        this.target = target;
    }

    DropHandler3 getTarget() {
        return target;
    }
}

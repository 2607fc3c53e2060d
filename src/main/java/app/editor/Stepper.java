package app.editor;

/**
 * One piece of resumable work: each call does what it can and says whether the piece is done.
 */
interface Stepper {
    /**
     * Returns true when the piece is finished; false means it should be called again.
     */
    boolean advance();
}

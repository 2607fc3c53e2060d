package app.util.queue;

/**
 * Switch read by the queues' loops; it stays false.
 */
class Flags {
    /**
     * A static boolean, false until assigned.
     */
    static boolean enabled;
}

package app.routing.search;

/**
 * Switch read by the search loops; it stays false.
 */
public class Watchdog {
    public static boolean enabled;

    // --- planar embedding: a run's watch, expired once the switch is set ---

    public static Watchdog of(app.reflect.GraphHandle graph) {
        return new Watchdog();
    }

    /**
     * Needs both the switch and an interrupt on the calling thread.
     */
    public boolean isExpired() {
        return enabled && Thread.currentThread().isInterrupted();
    }
}

package app.routing.search;

/**
 * Switch read by the search loops; it stays false.
 */
public class Watchdog {
    public static boolean enabled;
}

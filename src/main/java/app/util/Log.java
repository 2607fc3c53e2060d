package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Messages of the graph library's parsers, handed on to java.util.logging. Levels of log(): 0
 * fine, 1 info, 2 warning, higher severe.
 */
public final class Log {
    private static final Logger LOGGER = Logger.getLogger("app");

    private Log() {
    }

    public static void log(Object source, int level, String message) {
        Level[] levels = {Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE};
        // The level is clamped: -1 gives FINE, 7 gives SEVERE.
        LOGGER.log(levels[Math.max(0, Math.min(level, 3))], source + ": " + message);
    }

    public static void warn(String message) {
        LOGGER.warning(message);
    }

    public static void error(Throwable t) {
        // String.valueOf turns a null throwable into the text "null" instead of failing.
        LOGGER.log(Level.SEVERE, String.valueOf(t), t);
    }
}

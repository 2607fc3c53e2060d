package app.io;

import java.io.IOException;

/**
 * Thrown when stored state has a format (a version byte, say) the reader does not know.
 */
public class FormatException extends IOException {
    /**
     * Carries no message; the exception type alone names the failure.
     */
    public FormatException() {
    }
}

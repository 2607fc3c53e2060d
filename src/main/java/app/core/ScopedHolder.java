package app.core;

/**
 * Holds something for the lifetime of a scope (a session binding).
 */
public interface ScopedHolder {
}

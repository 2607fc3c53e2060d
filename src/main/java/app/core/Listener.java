package app.core;

/**
 * Listener paired with a session in a binding.
 */
public interface Listener {
}

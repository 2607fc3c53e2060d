package app.mirira;

/**
 * Something that carries a port.
 */
public interface PortHolder {
    Port getPort();
}

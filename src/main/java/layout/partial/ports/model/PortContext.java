package layout.partial.ports.model;

/**
 * What a port layout belongs to (the ordering graph of a layering).
 */
public interface PortContext {
}

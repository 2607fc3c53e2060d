package layout.partial.ports.model;

/**
 * How a port is laid out (the sortable item it stands for).
 */
public interface PortStyle {
}

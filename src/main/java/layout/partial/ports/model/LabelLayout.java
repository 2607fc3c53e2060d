package layout.partial.ports.model;

/**
 * The layout of a port's label.
 */
public interface LabelLayout {
}

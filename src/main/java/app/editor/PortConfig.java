package app.editor;

/**
 * A named port configuration: the component instances a realizer uses, null where none was given.
 */
final class PortConfig {
    final String name;
    /**
     * Each component stays null until one is given for this configuration.
     */
    PortStyle style;
    PortLocator locator;
    PortPosition position;
    PortSide side;
    PortOffset offset;
    PortAnchor anchor;
    BoundsVisitor boundsVisitor;

    PortConfig(final String name) {
        this.name = name;
    }
}

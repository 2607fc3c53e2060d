package app.layout.ordering;

import layout.partial.ports.model.PortKind;

/**
 * The kind of a port layout that places labels; DEFAULT when none is given.
 */
public class LabelPlacement extends PortKind {
    /**
     * One shared instance stands for the case where no kind is given.
     */
    public static final LabelPlacement DEFAULT = new LabelPlacement();
}

package layout.partial.ports.model;

/**
 * The kind of a port layout.
 */
public class PortKind {
    /**
     * This is a shared instance. PortKind defines no equals, so kinds compare by identity.
     */
    public static final PortKind NORMAL = new PortKind();
}

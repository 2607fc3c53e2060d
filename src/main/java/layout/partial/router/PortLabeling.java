package layout.partial.router;

/**
 * A port layout that labels its port: the kind of its labels.
 */
interface PortLabeling
{
    /**
     * The label kind is a byte code, like PortGroup.getKind.
     */
    byte getLabelKind();
}

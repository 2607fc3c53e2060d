package app.mirira;

import java.util.Collection;

/**
 * The ports a node offers its edge ends, registered per node under PORTS.
 */
public class NodePortKeys {
    public static final Object PORTS = "app.mirira.NodePortKeys.PORTS";

    private final Collection ports;

    public NodePortKeys(Collection ports) {
        // The collection is kept as given, not copied.
        this.ports = ports;
    }

    public Collection getPorts() {
        return ports;
    }
}

package app.layout2;

import app.reflect.NodeList2;

/**
 * A terminal standing for a port shared by a group of nodes.
 */
abstract class PortTerminal extends Terminal {
    PortTerminal(byte kind) {
        super(kind);
    }

    abstract NodeList2 getPort();
}

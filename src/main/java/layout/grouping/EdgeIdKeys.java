package layout.grouping;

import app.mirira.PortConstraintKeys;

/**
 * The keys of the port ids of edge ends: edges with the same id at a node share a port there.
 */
interface EdgeIdKeys {
    /**
     * Aliases of the port constraint keys, so both names reach one map.
     */
    Object SOURCE_ID_KEY = PortConstraintKeys.SOURCE_PORT_ID_DPKEY;
    Object TARGET_ID_KEY = PortConstraintKeys.TARGET_PORT_ID_DPKEY;
}

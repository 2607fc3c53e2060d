// Stand-in for the graph library's node list (readable twin of its obfuscated name).
package graphlib.base;

import java.util.ArrayList;

public class NodeListHandle extends ArrayList<NodeHandle> {
}

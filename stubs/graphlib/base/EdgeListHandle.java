// Stand-in for the graph library's edge list (readable twin of its obfuscated name).
package graphlib.base;

import java.util.ArrayList;

public class EdgeListHandle extends ArrayList<EdgeHandle> {
}

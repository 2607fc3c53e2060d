// Stand-in for the graph library's node list (readable twin of obfuscated j.t.B).
package graphlib.base;

import j.t.B;

import java.util.ArrayList;

public class NodeListHandle extends ArrayList<NodeHandle> implements B {
}

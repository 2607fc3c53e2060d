// Stand-in for the graph library's creation properties (obfuscated j.n.j.t.Z): what the node markers say of the node to make.
package j.n.j.t;

import java.util.HashMap;

public class Z extends HashMap<Object, Object> {
}

// Stand-in for the graph library's NodePortUserDataReader (obfuscated j.n.j.q.jL).
package j.n.j.q;

import j.Z.bl;
import j.n.j.t.j_2;

public class jL extends core.io.graphml.graph2d.AbstractReadNodePortHandlerHandle {
}

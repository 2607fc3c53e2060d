// Stand-in for the graph library's NodePortGeometryReader (obfuscated j.n.j.q.jq).
package j.n.j.q;

import j.Z.bl;
import j.n.j.t.j_2;

public class jq extends core.io.graphml.graph2d.AbstractReadNodePortHandlerHandle {
}

// Stand-in for the graph library's NodePortGraphicsReader (obfuscated j.n.j.q.jg).
package j.n.j.q;

import j.Z.bl;
import j.n.j.t.j_2;

public class jg extends core.io.graphml.graph2d.AbstractReadNodePortHandlerHandle {
}

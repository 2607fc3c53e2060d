// Stand-in for the graph library's ImageNodeRealizerSerializer (obfuscated j.n.j.q.j6).
package j.n.j.q;

import j.Z.qP;
import j.n.j.N.a;
import j.n.j.N.g;
import j.n.j.t.j_2;

public class j6 extends AbstractNodeRealizerSerializerDelegate {
}

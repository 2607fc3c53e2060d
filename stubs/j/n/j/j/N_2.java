// Stand-in for the graph library's LayoutGraphMLHandler (obfuscated j.n.j.j.N_2).
package j.n.j.j;

import j.n.j.b;

public class N_2 extends b {
}

// Stand-in for the graph library's NodeLayoutInputHandler (obfuscated j.n.j.j.B).
package j.n.j.j;

import j.n.j.t.F;

public class B extends F {
}

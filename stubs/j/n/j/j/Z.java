// Stand-in for the graph library's EdgeLayoutInputHandler (obfuscated j.n.j.j.Z).
package j.n.j.j;

import j.n.j.t.F;

public class Z extends F {
}

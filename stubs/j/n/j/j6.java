// Stand-in for the graph library's BooleanDataProviderOutputHandler (obfuscated j.n.j.j6).
package j.n.j;

import j.n.j.N.f;

public class j6 extends f {
}

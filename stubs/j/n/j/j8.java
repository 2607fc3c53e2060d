// Stand-in for the graph library's IntDataProviderOutputHandler (obfuscated j.n.j.j8).
package j.n.j;

import j.n.j.N.f;

public class j8 extends f {
}

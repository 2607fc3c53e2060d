// Stand-in for the graph library's DoubleDataProviderOutputHandler (obfuscated j.n.j.j1).
package j.n.j;

import j.n.j.N.f;

public class j1 extends f {
}

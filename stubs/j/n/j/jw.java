// Stand-in for the graph library's FloatDataProviderOutputHandler (obfuscated j.n.j.jw).
package j.n.j;

import j.n.j.N.f;

public class jw extends f {
}

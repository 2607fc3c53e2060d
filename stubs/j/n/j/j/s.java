// Stand-in for the graph library's NodeLayoutOutputHandler (obfuscated j.n.j.j.s).
package j.n.j.j;

import j.n.j.N.C;
import java.util.Collection;

public class s extends C {
}

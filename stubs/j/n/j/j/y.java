// Stand-in for the graph library's EdgeLayoutOutputHandler (obfuscated j.n.j.j.y).
package j.n.j.j;

import j.n.j.N.C;
import java.util.Collection;

public class y extends C {
}

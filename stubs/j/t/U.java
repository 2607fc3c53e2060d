// Stand-in for the graph library's graph (obfuscated j.t.U), the one runtime type of graphlib.base.GraphHandle.
package j.t;

public class U {
}

// Stand-in for the graph library's GroupedNodePlacer (obfuscated j.q.q.j8).
package j.q.q;

public class j8 extends c {
}

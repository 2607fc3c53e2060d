// Stand-in for the graph library's AbstractRotatableNodePlacer (obfuscated j.q.q.c).
package j.q.q;

public class c {
}

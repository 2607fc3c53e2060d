// Stand-in for the graph library's ItemParser (obfuscated j.n.N.e).
package j.n.N;

public class e {
}

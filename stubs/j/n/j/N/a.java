// Stand-in for the graph library's GraphML write context (obfuscated j.n.j.N.a).
package j.n.j.N;

public interface a {
}

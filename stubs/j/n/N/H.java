// Stand-in for the graph library's GMLEncoder (obfuscated j.n.N.H).
package j.n.N;

public class H {
}

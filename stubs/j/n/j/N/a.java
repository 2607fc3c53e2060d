// Stand-in for the graph library's class j.n.j.N.a (obfuscated name).
package j.n.j.N;

public class a {
}

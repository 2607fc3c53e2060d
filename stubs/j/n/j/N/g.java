// Stand-in for the graph library's class j.n.j.N.g (obfuscated name).
package j.n.j.N;

public class g {
}

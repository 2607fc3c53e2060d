// Stand-in for the graph library's class j.n.j.t.d (obfuscated name).
package j.n.j.t;

public class d {
}

// Stand-in for the graph library's class j.n.j.t.j_2 (obfuscated name).
package j.n.j.t;

public class j_2 {
}

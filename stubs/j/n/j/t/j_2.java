// Stand-in for the graph library's GraphML parse context (obfuscated j.n.j.t.j_2).
package j.n.j.t;

public interface j_2 {
}

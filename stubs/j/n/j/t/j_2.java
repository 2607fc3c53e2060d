// Stand-in for a graph library type (obfuscated j.n.j.t.j_2), used here as a type only.
package j.n.j.t;

public class j_2 {
}

// Stand-in for a graph library type (obfuscated j.n.j.t.d), used here as a type only.
package j.n.j.t;

public class d {
}

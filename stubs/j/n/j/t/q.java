// Stand-in for a graph library type (obfuscated j.n.j.t.q), used here as a type only.
package j.n.j.t;

public class q {
}

// Stand-in for a graph library type (obfuscated j.n.j.N.F), used here as a type only.
package j.n.j.N;

public class F {
}

// Stand-in for a graph library type (obfuscated j.n.N.g), used here as a type only.
package j.n.N;

public class g {
}

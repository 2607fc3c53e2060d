// Stand-in for a graph library type (obfuscated j.q.P.jA), used here as a type only.
package j.q.P;

public class jA {
}

// Stand-in for a graph library type (obfuscated j.q.P.j8), used here as a type only.
package j.q.P;

public class j8 {
}

// Stand-in for a graph library type (obfuscated j.q.P.j.ja), used here as a type only.
package j.q.P.j;

public class ja {
}

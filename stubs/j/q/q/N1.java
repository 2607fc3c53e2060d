// Stand-in for a graph library type (obfuscated j.q.q.N1), used here as a type only.
package j.q.q;

public class N1 {
}

// Stand-in for a graph library type (obfuscated j.q.q.K), used here as a type only.
package j.q.q;

public class K {
}

// Stand-in for the graph library's SerializationNotSupportedException (obfuscated j.n.j.N.r).
package j.n.j.N;

public class r extends B {
}

// Stand-in for the graph library's SerializationProperties (obfuscated j.n.j.N.U).
package j.n.j.N;

public class U {
}

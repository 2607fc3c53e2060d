// Stand-in for the graph library's GraphMLWriteException (obfuscated j.n.j.N.B).
package j.n.j.N;

public class B extends java.io.IOException {
}

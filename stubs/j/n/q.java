// Stand-in for the graph library's BadVersionException (obfuscated j.n.q).
package j.n;

public class q extends java.io.IOException {
}

// Stand-in for the graph library's geometry helpers (obfuscated j.N.g).
package j.N;

public class g {
}

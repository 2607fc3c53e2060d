// Stand-in for the graph library's intersection algorithm (obfuscated j.N.f).
package j.N;

public class f {
}

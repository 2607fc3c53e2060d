// Stand-in for the graph library's rectangle (obfuscated j.N.T).
package j.N;

public class T {
}

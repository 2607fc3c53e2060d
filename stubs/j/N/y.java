// Stand-in for the graph library's triangulator (obfuscated j.N.y).
package j.N;

public class y {
}

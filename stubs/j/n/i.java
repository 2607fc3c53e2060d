// Stand-in for the graph library's link information (obfuscated j.n.i), used here as a type only.
package j.n;

public class i {
}

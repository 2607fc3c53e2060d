// Stand-in for the graph library's LabelGraphicsEncoder (obfuscated j.n.N.U).
package j.n.N;

public class U {
}

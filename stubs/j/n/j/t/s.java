// Stand-in for the graph library's XPathUtils (obfuscated j.n.j.t.s).
package j.n.j.t;

public class s {
}

// Stand-in for the graph library's AbstractXmlWriter (obfuscated j.n.j.N.z), an XML writer j.n.j.N.g.
package j.n.j.N;

public class z extends g {
}

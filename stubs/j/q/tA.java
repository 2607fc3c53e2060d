// Stand-in for the graph library's PortConstraintKeys (obfuscated j.q.tA).
package j.q;

public class tA {
}

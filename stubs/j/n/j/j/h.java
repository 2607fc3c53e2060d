// Stand-in for the graph library's LayoutSerializationToolkit (obfuscated j.n.j.j.h).
package j.n.j.j;

public class h {
}

// Stand-in for the graph library's class j.q.jE (obfuscated name).
package j.q;

public class jE {
}

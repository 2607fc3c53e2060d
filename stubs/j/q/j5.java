// Stand-in for the graph library's Swimlanes (obfuscated j.q.j5).
package j.q;

public class j5 {
}

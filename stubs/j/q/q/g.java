// Stand-in for the graph library's FreePlacer (obfuscated j.q.q.g).
package j.q.q;

public class g extends c {
}

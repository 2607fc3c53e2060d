// Stand-in for the graph library's label layout data (obfuscated j.q.Y), the base of its label layouts.
package j.q;

public class Y {
}

// Stand-in for the graph library's layout stage (obfuscated j.q.f): a layouter around a core layouter.
package j.q;

public interface f extends jE {
}

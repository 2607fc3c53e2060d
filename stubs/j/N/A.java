// Stand-in for the graph library's intersection handler (obfuscated j.N.A), called for each intersecting pair.
package j.N;

public interface A {
  void j(Object o1, Object o2);
}

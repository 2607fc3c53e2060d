// Stand-in for the graph library's data acceptor (obfuscated j.t.y): takes a value per key.
package j.t;

public interface y {
  void set(Object key, Object value);
}

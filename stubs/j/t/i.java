// Stand-in for the graph library's data provider (obfuscated j.t.i): a value per key.
package j.t;

public interface i {
  Object get(Object key);
}

// Stand-in for the graph library's data provider (readable twin of its obfuscated name): a value per key.
package graphlib.base;

public interface DataProviderHandle {
  Object get(Object key);
}

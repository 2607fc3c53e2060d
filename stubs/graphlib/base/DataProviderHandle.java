// Stand-in for the graph library's data provider (readable twin of obfuscated j.t.i): a value per key.
package graphlib.base;

import j.t.i;

public interface DataProviderHandle extends i {
}

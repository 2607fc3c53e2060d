/*
 * Hash key pairing any object with a node; two keys are equal only when both parts are equal.
 */
package layout.grouping;

import app.reflect.NodeHandle;

class NodePairKey {

  private final Object key;
  private final NodeHandle node;

  NodePairKey(final Object key, final NodeHandle node) {
    this.key = key;
    this.node = node;
  }

  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final NodePairKey that = (NodePairKey) obj;
    return key.equals(that.key) && node.equals(that.node);
  }

  public int hashCode() {
    // Combines both hashes so that equal pairs hash alike; a null part throws NullPointerException
    // here.
    return 31 * key.hashCode() + node.hashCode();
  }
}

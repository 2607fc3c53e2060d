/*
 * Graph whose only addition is creating InnerNode instances bound to this graph.
 */
package app.mirira;

import app.reflect.GraphHandle;

class ProxyGraph extends GraphHandle {
    InnerNode createInnerNode() {
        return new InnerNode(this);
    }
}

/*
 * Returns half of a node's width, read from its owning graph; the argument must be a NodeHandle.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.util.ValueMap;

public final class HalfWeightFunction extends ValueMap {
  public double getDouble(Object obj) {
    NodeHandle node = (NodeHandle)obj;
    GraphModelBase model = (GraphModelBase)node.getGraph();
    return model.getNodeWidth(node) * .5d;
  }
}

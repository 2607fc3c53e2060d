/*
 * Gives the source and target nodes of a connection, named data such as the two port keys below,
 * and string-keyed attributes that can be read and set.
 */
package app.graph.tree;

import app.reflect.NodeHandle;

public interface ContextLookup
{
  public static final String SOURCE_PORT =
  "HierarchyManager.InterEdgeData.SOURCE_PORT";
  public static final String TARGET_PORT =
  "HierarchyManager.InterEdgeData.TARGET_PORT";

  public NodeHandle getSourceNode();
  public NodeHandle getTargetNode();

  public Object getData(String param);

  public Object getAttribute(String key);
  public Object setAttribute(String key, Object val);
}

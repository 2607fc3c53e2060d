/*
 * Writes a GraphML document in one pass: a key element for each collected value, then the
 * top-level nodes with nested graphs for their children, then all edges. Ids are stored in an
 * identity map while nodes are written, so each edge can name its ends afterwards. Each element
 * runs the factory's write hooks and gets one data element for each non-null value of its scope.
 */
package io.graphml.output;

import j.n.j.KeyScope;
import j.n.j.N.S;
import j.n.j.N.WriteEvent;
import j.n.j.N.WriteHook;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Writes the GraphML document: one key per collected value, then the graph with its nodes (nested
 * in their groups where a grouping service S is registered) and edges. A collected value maps each
 * element of its scope to the object written as that element's data, or to null for none; the key
 * is marked with the yfiles.type of its scope's graphics ("nodegraphics", "edgegraphics").
 */
public class RootSerializer
{
  static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";

  private final Map<KeyScope, Collection<Object>> data;
  /**
   * Uses identity keys so that distinct graph objects that compare equal still get ids of their
   * own.
   */
  private final Map<Object, String> ids = new IdentityHashMap<>();

  public RootSerializer(Map data)
  {
    this.data = data;
  }

  public void write(SerializationProperties ctx) throws WriteException
  {
    final XmlWriter w = ctx.getWriter();
    final GraphHandle g = ctx.getGraphHandle();
    w.startElement("graphml", GRAPHML_NS);
    final List<Object> keys = new ArrayList<>();
    for (KeyScope scope : KeyScope.keys())
    {
      for (Object value : data.get(scope))
      {
        w.startElement("key", GRAPHML_NS);
        // Key ids follow the order of keys, and writeData relies on this: index k is written as
        // key dk. If the first scope holds two values and the next one holds one, they get d0, d1
        // and d2.
        w.writeAttribute("id", "d" + keys.size());
        w.writeAttribute("for", scope.j_4());
        w.writeAttribute("yfiles.type", scope.j_4() + "graphics");
        w.endElement();
        keys.add(value);
      }
    }
    final S groups = (S)ctx.getService(S.class);
    w.startElement("graph", GRAPHML_NS);
    w.writeAttribute("id", "G");
    w.writeAttribute("edgedefault", "directed");
    final List<NodeHandle> top = new ArrayList<>();
    for (NodeCursorHandle nc = g.nodes(); nc.ok(); nc.next())
    {
      // Without the service every node is top-level. With it, only nodes without a parent are
      // top-level, and the rest are written under their parent.
      if (groups == null || groups.getParent(ctx, nc.node()) == null) top.add(nc.node());
    }
    writeNodes(ctx, top, groups, keys, "n");
    int count = 0;
    for (EdgeCursor ec = g.edges(); ec.ok(); ec.next())
    {
      final Edge2 e = ec.edge();
      // Edges are numbered e0, e1 and so on in cursor order. Every node id exists already because
      // writeNodes ran first.
      ids.put(e, "e" + count++);
      element(ctx, "edge", e, keys);
      w.writeAttribute("source", ids.get(e.source()));
      w.writeAttribute("target", ids.get(e.target()));
      writeData(ctx, e, KeyScope.EDGE, keys);
      w.endElement();
    }
    w.endElement();
    w.endElement();
  }

  private void writeNodes(SerializationProperties ctx, List<NodeHandle> nodes, S groups, List<Object> keys, String prefix)
      throws WriteException
  {
    final XmlWriter w = ctx.getWriter();
    for (int i = 0; i < nodes.size(); i++)
    {
      final NodeHandle n = nodes.get(i);
      // Top-level nodes get n0, n1 and so on. The children of n0 get n0::n0, n0::n1 and sit in a
      // graph with id n0:.
      final String id = prefix + i;
      ids.put(n, id);
      element(ctx, "node", n, keys);
      writeData(ctx, n, KeyScope.NODE, keys);
      final List<NodeHandle> children = new ArrayList<>();
      if (groups != null)
      {
        for (NodeCursorHandle nc = groups.getChildren(ctx, n).nodes(); nc.ok(); nc.next()) children.add(nc.node());
      }
      if (!children.isEmpty())
      {
        w.startElement("graph", GRAPHML_NS);
        w.writeAttribute("id", id + ":");
        w.writeAttribute("edgedefault", "directed");
        // The scope is pushed before the children are written and popped after, so the scope list
        // shows the enclosing node during the recursion.
        ctx.getScopes().add(new ScopeHandler(n));
        writeNodes(ctx, children, groups, keys, id + "::n");
        ctx.getScopes().remove(ctx.getScopes().size() - 1);
        w.endElement();
      }
      w.endElement();
    }
  }

  /** Starts the element of a node or edge, runs the write hooks on it and writes its attributes. */
  private void element(SerializationProperties ctx, String name, Object item, List<Object> keys)
  {
    final XmlWriter w = ctx.getWriter();
    w.startElement(name, GRAPHML_NS);
    // Set before the hooks run so that they see this element; the id and the attributes the
    // context then holds are written after them.
    ctx.setObject(item);
    for (WriteHook hook : ctx.getSerializer().getFactory().getHooks())
    {
      hook.onWrite(new WriteEvent(ctx));
    }
    w.writeAttribute("id", ids.get(item));
    for (Map.Entry<String, String> a : ctx.getAttributes().entrySet())
    {
      w.writeAttribute(a.getKey(), a.getValue());
    }
  }

  private void writeData(SerializationProperties ctx, Object item, KeyScope scope, List<Object> keys) throws WriteException
  {
    for (int k = 0; k < keys.size(); k++)
    {
      // Skips a value collected for another scope, so a node only gets node-scope data.
      if (!data.get(scope).contains(keys.get(k))) continue;
      final Object value = ((Function<Object, Object>)keys.get(k)).apply(item);
      // Null means no data for this element, so no empty data element is written.
      if (value == null) continue;
      ctx.getWriter().startElement("data", GRAPHML_NS);
      ctx.getWriter().writeAttribute("key", "d" + k);
      ctx.getSerializer().serializeObject(ctx, value, value.getClass());
      ctx.getWriter().endElement();
    }
  }
}

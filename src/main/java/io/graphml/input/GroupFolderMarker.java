/*
 * While writing, marks each node that the registered helper reports as not movable with the group
 * folder type. Without a registered helper, or for objects other than nodes, it adds nothing;
 * FolderGroupMarker reads that value back.
 */
package io.graphml.input;

import j.n.j.N.S;
import io.graphml.output.SerializationContext;
import j.n.j.N.WriteEvent;
import j.n.j.N.WriteHookBase;
import app.reflect.NodeHandle;

class GroupFolderMarker extends WriteHookBase
{

  public void onWrite(final WriteEvent event)
  {
    final SerializationContext ctx = event.getContext();
    final S adapter = (S) ctx.getService(GraphMLInputHandler.serializationHelperClass == null ? (GraphMLInputHandler.serializationHelperClass = GraphMLInputHandler.classForName("j.n.j.N.S")) : GraphMLInputHandler.serializationHelperClass);
    if (adapter != null)
    {
      final Object o = ctx.getObject();
      if (o instanceof NodeHandle)
      {
        final NodeHandle node = (NodeHandle)o;
        if (!adapter.isMovable(ctx, node))
        {
          ctx.getAttributes().put("yfiles.foldertype", "group");
        }
      }
    }
  }
}

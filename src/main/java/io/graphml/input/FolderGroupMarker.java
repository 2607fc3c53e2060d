/*
 * Reads the folder type attribute of each parsed node element and records folder or group status
 * as a creation property on the object found through the context's lookup. Nothing happens when
 * that lookup finds nothing.
 */
package io.graphml.input;

import j.n.j.t.AbstractProcessor;
import j.n.j.t.NodeEvent;
import j.n.j.t.ParseContext;
import j.n.j.t.Z;

import org.w3c.dom.Element;

class FolderGroupMarker extends AbstractProcessor
{
  public void processNode(final NodeEvent ele)
  {
    ParseContext ctx = ele.getContext();
    final Z gpm = (Z) ctx.lookup(GraphMLInputHandler.graphElementClass == null ? (GraphMLInputHandler.graphElementClass = GraphMLInputHandler.classForName("j.n.j.t.Z")) : GraphMLInputHandler.graphElementClass);
    if (gpm != null)
    {
      final Element element = ele.getElement();
      final String type = element.getAttribute("yfiles.foldertype");
      if ("folder".equals(type))
      {
        gpm.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE", Boolean.TRUE);
        if (!GraphMLInputHandler.testMode) return;
      }
      // This is the value GroupFolderMarker writes, so nodes written as group are read back with
      // the group flag set.
      if ("group".equals(type))
      {
        gpm.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.TRUE);
      }
    }
  }
}

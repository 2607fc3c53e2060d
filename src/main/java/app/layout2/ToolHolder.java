/*
 * Mutable record of a PortInfo, a Port and a Direction, read and written only through static
 * methods that take the holder as an argument; the Direction cannot change after construction.
 */
package app.layout2;

import app.mirira.Direction;
import app.mirira.Port;
import app.mirira.PortInfo;

class ToolHolder {
   private PortInfo tool;
   private Port editor;
   private Direction context;

   ToolHolder(PortInfo tool, Port editor, Direction context) {
      this.tool = tool;
      this.editor = editor;
      this.context = context;
   }

   static PortInfo getTool(ToolHolder holder) {
      return holder.tool;
   }

   /**
    * Returns the value just stored, so a caller can assign and use it in one expression.
    */
   static PortInfo setTool(ToolHolder holder, PortInfo tool) {
      holder.tool = tool;
      return tool;
   }

   static Port setEditor(ToolHolder holder, Port editor) {
      holder.editor = editor;
      return editor;
   }

   static Port getEditor(ToolHolder holder) {
      return holder.editor;
   }

   static Direction getContext(ToolHolder holder) {
      return holder.context;
   }
}

package app.editor;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.geom.Label;
import app.geom.Listener;

/**
 * Base of the labels a node realizer carries: a text whose size gives the label's size, an offset,
 * a type code, and a box relative to the owner's origin that is worked out again (updateBounds)
 * when it is needed after a refresh.
 */
public abstract class NodeRealizer implements BoundedElement {
   static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
   /**
    * Measures without a device (identity transform, antialiased, fractional metrics), so label
    * sizes do not depend on any screen.
    */
   private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
   /** 0: the box is valid; 1: to be worked out again. */
   byte state = 1;
   byte modelType;
   byte position;
   private byte typeCode;
   private String text = "";
   private double width = 4;
   private double height = 4;
   private double offsetX;
   private double offsetY;
   Label localBox = new Label(0, 0, 0, 0);

   public void setTypeCode(byte typeCode) {
      this.typeCode = typeCode;
   }

   public byte getModelType() {
      return modelType;
   }

   /**
    * Copies the type code, offset and text; setText works out the width and height again and marks
    * the box out of date. modelType and position are not copied.
    */
   public void copyFrom(NodeRealizer source) {
      typeCode = source.typeCode;
      offsetX = source.offsetX;
      offsetY = source.offsetY;
      setText(source.getText());
   }

   public void setOffset(double x, double y) {
      offsetX = x;
      offsetY = y;
      // Marks the box out of date; the next getLocalBox works it out again.
      refresh();
   }

   public void refresh() {
      state = 1;
   }

   /** Tells the owner the label changed; the owner is known to subclasses. */
   public void notifyParent() {
   }

   public String getText() {
      return text;
   }

   /** Sets the text; the label is the text's box with 2 pixels around it. */
   public void setText(String text) {
      this.text = text;
      Rectangle2D r = FONT.getStringBounds(text, CONTEXT);
      width = r.getWidth() + 4;
      // For example, text bounds of 30 by 14 give a label of 34 by 18.
      height = r.getHeight() + 4;
      refresh();
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public boolean isDynamic() {
      return false;
   }

   public boolean isDirty() {
      return state != 0;
   }

   public void validate() {
      // The state is set before updateBounds, so a getLocalBox reached from updateBounds does not
      // start validating again.
      state = 0;
      updateBounds();
   }

   /** Works the box out again and hands it to applyBounds. */
   public abstract void updateBounds();

   /** The box in world coordinates. */
   public abstract Label getBounds();

   void applyBounds(Label box) {
      localBox = box;
   }

   /** The box relative to the owner's origin, worked out again first if it is out of date. */
   Label getLocalBox() {
      if (isDirty()) {
         validate();
      }
      // Hands out a new Label made from the stored one, not the stored one itself.
      return new Label(localBox);
   }

   Listener getBoundsRect() {
      return getBounds().getBounds();
   }

   public void writeState(ObjectOutputStream out) throws IOException {
      // The fields are written in the order readState reads them, so the two must change together.
      // modelType and position are not written.
      out.writeUTF(text);
      out.writeDouble(offsetX);
      out.writeDouble(offsetY);
      out.writeByte(typeCode);
   }

   public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
      setText(in.readUTF());
      // Java evaluates arguments left to right, so x is read before y, as they were written.
      setOffset(in.readDouble(), in.readDouble());
      typeCode = in.readByte();
   }

   /** The port configuration applied by PortConfigRegistry.applyConfig; null until then. */
   PortConfig portConfig;
}

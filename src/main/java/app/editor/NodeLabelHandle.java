/*
 * Node label realizer that ties a label's placement to a layout model plus a model-specific value,
 * and keeps a byte model type code and a cached position code in step with them. setModelType,
 * setModel and setModelAndValue pick the model; setPosition, setOffset, setOffsetDirect and
 * setValueOnly change the value, and storeValue recomputes the position code from it. The model
 * computes placement in absolute coordinates, and the result is stored relative to the parent
 * NodeRealizerImplHandle, so most geometry methods need a parent. Changes flow through refresh and
 * notifyParent to the parent's onLabelChanged. Static tables map type codes to allowed anchors and
 * to display names.
 */
package app.editor;

import app.mirira.EdgeOppositeModel;
import app.mirira.FreeLabelModel;
import app.mirira.LayoutSupplier;
import app.mirira.NodeLabelModel;
import app.geom.Point2;
import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Listener;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.io.FormatException;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class NodeLabelHandle extends NodeRealizer implements app.mirira.LabelSpec {
   /**
    * Position codes 100 to 120; under a NodeLabelModel each one except 103 is stored in value as a
    * single flag bit, and setPosition and computePosition translate between code and bit.
    */
   public static final byte POS_CENTER = 100;
   public static final byte POS_BOTTOM = 101;
   public static final byte POS_TOP = 102;
   public static final byte POS_TOP_LEFT = 117;
   public static final byte POS_TOP_RIGHT = 118;
   public static final byte POS_BOTTOM_LEFT = 119;
   public static final byte POS_BOTTOM_RIGHT = 120;
   public static final byte POS_LEFT = 115;
   public static final byte POS_RIGHT = 116;
   public static final byte POS_CENTER_X = 103;
   public static final byte POS_NORTH_WEST = 104;
   public static final byte POS_NORTH_EAST = 105;
   public static final byte POS_SOUTH_EAST = 106;
   public static final byte POS_SOUTH_WEST = 107;
   public static final byte POS_NORTH = 108;
   public static final byte POS_SOUTH = 109;
   public static final byte POS_EAST = 110;
   public static final byte POS_WEST = 111;
   public static final byte POS_DYNAMIC = 112;
   public static final byte POS_ANYWHERE = 114;
   public static final byte POS_UNDEFINED = 113;
   /**
    * Model type codes 0 to 6 index ANCHOR_TABLE rows and choose the model setModelType builds; 127
    * stands for no recognised model.
    */
   public static final byte MODEL_CORNERS = 0;
   public static final byte MODEL_INTERNAL = 1;
   public static final byte MODEL_SANDWICH = 2;
   public static final byte MODEL_SIDES = 3;
   public static final byte MODEL_FREE = 4;
   public static final byte MODEL_8_POS = 5;
   public static final byte MODEL_EDGE_OPPOSITE = 6;
   public static final byte MODEL_NONE = 127;
   public static final byte MODEL_INTERNAL_ALIAS = 1;
   public static final byte MODEL_SIDES_ALIAS = 3;
   public static final byte MODEL_SANDWICH_ALIAS = 2;
   private static final byte MODEL_EDGE_OPPOSITE_ALIAS = 6;
   /**
    * For each model type, the position codes that model offers; filled in the static initializer.
    */
   private static final byte[][] ANCHOR_TABLE;
   /**
    * Owning realizer; its origin converts between the local box and absolute bounds, and it is
    * told about label changes.
    */
   NodeRealizerImplHandle parent;
   /**
    * A null model goes together with modelType 127.
    */
   private LayoutSupplier model;
   /**
    * Placement key read by the model: an Integer flag bit under NodeLabelModel, and a Point2 when
    * set through setOffset or setOffsetDirect under the free model.
    */
   private Object value = new Integer(1);
   /**
    * Offset handed to every NodeLabelModel this label builds or holds; defaults to 4.
    */
   private double size = 4.0D;
   /**
    * Built once in the static initializer and shared by all instances.
    */
   private static final ModelRegistryHolder modelRegistryHolder;
   private static final ModelRegistry registry;
   /**
    * Class literals cached on first use, serving as handler map keys and for the exact-class
    * checks in applyModel.
    */
   static Class painterKeyClass;
   static Class alternatePainterKeyClass;
   static Class boundsKeyClass;
   static Class flagKeyClass;
   static Class nodeLabelModelClass;
   static Class freeModelClass;
   static Class edgeOppositeModelClass;

   public void setTypeCode(byte typeCode) {
      super.setTypeCode(typeCode);
   }

   public void setLabelText(String text) {
      getRegistry().applyText(this, text);
   }

   public static ModelRegistry getRegistry() {
      return registry;
   }

   /**
    * Starts with an Internal model (flags 130816) and its default key, then setModelType switches
    * to the requested type; for another NodeLabelModel type the value survives only if the new
    * model supports it.
    */
   public NodeLabelHandle(String text, byte type) {
      this.model = new NodeLabelModel(130816, this.size);
      this.value = this.model.getKey();
      this.setModelType(type);
      this.setText(text);
   }

   /**
    * Defaults to model type 1, Internal.
    */
   public NodeLabelHandle(String text) {
      this(text, (byte)1);
   }

   /**
    * Does nothing without a parent, without a node, or when the node's graph is not a GraphView.
    */
   void detachFromGraphView() {
      if (this.parent != null && this.parent.getNode() != null) {
         GraphHandle graph = this.parent.getNode().getGraph();
         if (graph instanceof GraphView) {
            ((GraphView)graph).removeLabel(this);
         }
      }

   }

   public NodeLabelHandle() {
      this("");
   }

   /**
    * Builds a default label and fills it through copyFrom.
    */
   public Object clone() {
      NodeLabelHandle copy = new NodeLabelHandle();
      copy.copyFrom(this);
      return copy;
   }

   /**
    * After the superclass copy, size is copied. When this label has no model (type 127 or null),
    * it takes the source's model reference and value; otherwise it keeps its own model and only
    * takes the value. When NodeRealizerImplHandle.FLAG is false, the first branch returns before
    * setValueOnly.
    */
   public void copyFrom(NodeRealizer source) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      super.copyFrom(source);
      if (source instanceof NodeLabelHandle) {
         NodeLabelHandle other = (NodeLabelHandle)source;
         this.setSize(other.getSize());
         if (this.getModelType() == 127 || this.getModel() == null) {
            this.setModelAndValue(other.getModel(), other.getValue());
            if (!flag) {
               return;
            }
         }

         this.setValueOnly(other.getValue());
      }

   }

   /**
    * Under the free model the value mirrors the offset as a Point2, so later placement uses the
    * new point.
    */
   public void setOffset(double x, double y) {
      super.setOffset(x, y);
      if (this.model instanceof FreeLabelModel) {
         this.value = new Point2(x, y);
      }

   }

   /**
    * In states 1, 2 and 3 the parent is notified before the superclass refresh runs.
    */
   public void refresh() {
      if (this.state == 2 || this.state == 1 || this.state == 3) {
         this.notifyParent();
      }

      super.refresh();
   }

   /**
    * Besides the superclass notification, reports the change to the parent realizer's
    * onLabelChanged.
    */
   public void notifyParent() {
      super.notifyParent();
      if (this.parent != null) {
         this.parent.onLabelChanged(this);
      }

   }

   ModelRegistryHolder getModelRegistryHolder() {
      return modelRegistryHolder;
   }

   /**
    * text must be non-null, since equals is called on it. An equal text changes nothing and fires
    * no event; otherwise the GraphView, if any, gets a "text" property change carrying old and new
    * text.
    */
   public void setText(String text) {
      String oldText = this.getText();
      if (!text.equals(oldText)) {
         super.setText(text);
         GraphView view = this.getParentGraphView();
         if (view != null) {
            view.firePropertyChange(this, "text", oldText, this.getText());
         }

      }
   }

   /**
    * Size is pushed into a current NodeLabelModel as its offset before refresh. Other models leave
    * it stored for NodeLabelModels that setModelType builds later.
    */
   public void setSize(double size) {
      this.size = size;
      if (this.model instanceof NodeLabelModel) {
         ((NodeLabelModel)this.model).setOffset(this.size);
      }

      this.refresh();
   }

   public double getSize() {
      return this.size;
   }

   public LayoutSupplier getModel() {
      return this.model;
   }

   /**
    * Value and cached position code are left as they were; setModelAndValue replaces both.
    */
   public void setModel(LayoutSupplier model) {
      this.applyModel(model);
      this.refresh();
   }

   /**
    * Model goes in before the value, so storeValue computes the position code against the new
    * model; one refresh follows.
    */
   public void setModelAndValue(LayoutSupplier model, Object value) {
      this.applyModel(model);
      this.storeValue(value);
      this.refresh();
   }

   // Stores the model and derives the model type code from its class and flags.
   private void applyModel(LayoutSupplier model) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      this.model = model;
      // A null model gives type 127 and, with FLAG false, returns before any class check.
      if (model == null) {
         this.modelType = 127;
         if (!flag) {
            return;
         }
      }

      // Exact class match, so a NodeLabelModel subclass ends at 127. The flag set decides the
      // type, using setPosition's bits: 57 = 1+8+16+32 (N, E, W, S) is Sides, 198 = 2+4+64+128
      // (four corners) is Corners, 130816 (bits 256 to 65536) is Internal, 33 = 1+32 is Sandwich,
      // 255 is 8-Pos, and any other set is 127. With FLAG false, each match returns at once.
      if (model.getClass() == (nodeLabelModelClass == null ? (nodeLabelModelClass = NodeLabelModel.class) : nodeLabelModelClass)) {
         NodeLabelModel nodeModel = (NodeLabelModel)model;
         switch(nodeModel.getModelFlags()) {
         case 57:
            this.modelType = 3;
            if (!flag) {
               return;
            }
         case 198:
            this.modelType = 0;
            if (!flag) {
               return;
            }
         case 130816:
            this.modelType = 1;
            if (!flag) {
               return;
            }
         case 33:
            this.modelType = 2;
            if (!flag) {
               return;
            }
         case 255:
            this.modelType = 5;
            if (!flag) {
               return;
            }
         default:
            this.modelType = 127;
            if (!flag) {
               return;
            }
         }
      }

      if (model.getClass() == (freeModelClass == null ? (freeModelClass = FreeLabelModel.class) : freeModelClass)) {
         this.modelType = 4;
         if (!flag) {
            return;
         }
      }

      if (model.getClass() == (edgeOppositeModelClass == null ? (edgeOppositeModelClass = EdgeOppositeModel.class) : edgeOppositeModelClass)) {
         this.modelType = 6;
         if (!flag) {
            return;
         }
      }

      this.modelType = 127;
   }

   public Object getValue() {
      return this.value;
   }

   /**
    * The model is kept. Under a NodeLabelModel the value must be an Integer, since computePosition
    * casts it.
    */
   public void setValueOnly(Object value) {
      this.storeValue(value);
      this.refresh();
   }

   /**
    * Keeps the cached position code in step with the value; setOffset and setOffsetDirect assign
    * value directly and bypass this.
    */
   private void storeValue(Object value) {
      this.value = value;
      this.position = this.computePosition();
   }

   /**
    * The model builds a key for the given box relative to the parent; null when there is no model
    * or no parent.
    */
   public Object getPaintValue(Label box) {
      if (this.model != null) {
         NodeRealizerImplHandle owner = this.getParent();
         if (owner != null) {
            return this.model.createKey(box, owner);
         }
      }

      return null;
   }

   /**
    * Types 0 to 6 build a new model, 127 clears it, and any other value is ignored. Example: going
    * from Sides with value 8 (East) to 8-Pos keeps 8 if the new model supports it, and only
    * refreshes when size differs from the old offset.
    */
   public void setModelType(byte type) {
      if (type >= 0 && type <= 6) {
         NodeRealizerImplHandle parentRealizer = this.parent;
         this.modelType = type;
         LayoutSupplier previousModel = this.model;
         switch(this.modelType) {
         case 0:
            this.model = new NodeLabelModel(198, this.size);
            break;
         case 1:
            this.model = new NodeLabelModel(130816, this.size);
            break;
         case 2:
            this.model = new NodeLabelModel(33, this.size);
            break;
         case 3:
            this.model = new NodeLabelModel(57, this.size);
            break;
         case 4:
            this.model = new FreeLabelModel();
            break;
         case 5:
            this.model = new NodeLabelModel(255, this.size);
            break;
         case 6:
            // The edge-opposite model is bound to the current graph view and node, both null
            // without a parent.
            this.model = new EdgeOppositeModel(this.getParentGraphView(), this.getParentNode());
         }

         // A switch between NodeLabelModels that keeps the value also keeps the position code,
         // since the code derives from the value alone.
         if (previousModel instanceof NodeLabelModel && this.model instanceof NodeLabelModel && ((NodeLabelModel)this.model).supportsFlag(this.value)) {
            if (this.size != ((NodeLabelModel)previousModel).getOffset()) {
               this.refresh();
            }

            return;
         }

         // Otherwise the value falls back to the new model's default key.
         this.value = this.model.getKey();
         // When switching to the free model, the label's current box is rebuilt in absolute
         // coordinates from its last local box plus the parent's origin, so the free value keeps it
         // where it was drawn.
         if (this.model instanceof FreeLabelModel && parentRealizer != null) {
            Label box = new Label(this.localBox);
            box.translate(this.parent.getX(), this.parent.getY());
            this.value = this.model.createKey(box, parentRealizer);
         }

         // Recomputed only after the value is final, so the code matches the new model.
         this.position = this.computePosition();
         this.refresh();
         return;
      }

      // 127 drops the model but leaves the value in place.
      if (127 == type) {
         this.modelType = 127;
         this.model = null;
      }

   }

   public boolean isFree() {
      return this.modelType == 4;
   }

   /**
    * Only NodeLabelModel values are positions; under other models this returns with no change. The
    * code becomes one flag bit, e.g. POS_TOP (102) becomes 1024. Codes without a case, such as
    * 103, give 0. A bit the model rejects prints an error to stderr and leaves the label
    * unchanged.
    */
   public void setPosition(byte position) {
      if (!(this.model instanceof NodeLabelModel)) {
         return;
      }

      int flags = 0;
      switch(position) {
      case 100:
         flags = 256;
         break;
      case 101:
         flags = 512;
         break;
      case 102:
         flags = 1024;
         break;
      case 104:
         flags = 2;
         break;
      case 105:
         flags = 4;
         break;
      case 106:
         flags = 128;
         break;
      case 107:
         flags = 64;
         break;
      case 108:
         flags = 1;
         break;
      case 109:
         flags = 32;
         break;
      case 110:
         flags = 8;
         break;
      case 111:
         flags = 16;
         break;
      case 115:
         flags = 2048;
         break;
      case 116:
         flags = 4096;
         break;
      case 117:
         flags = 8192;
         break;
      case 118:
         flags = 16384;
         break;
      case 119:
         flags = 32768;
         break;
      case 120:
         flags = 65536;
      }

      Integer key = new Integer(flags);
      NodeLabelModel nodeModel = (NodeLabelModel)this.model;
      if (nodeModel.supportsFlag(key)) {
         this.storeValue(key);
         this.refresh();
      } else {
         System.err.println(new StringBuffer().append("NLabel::setPos: ERROR: pos ").append(position).append(" not valid for model ").append(this.modelType).toString());
      }

   }

   /**
    * Inverse of setPosition under a NodeLabelModel, e.g. value 1024 gives 102. An Integer without
    * a case falls through and ends at 113, because the model is neither free nor edge-opposite.
    * Free gives 114, edge-opposite 112, and no model 113.
    */
   public byte computePosition() {
      if (this.model instanceof NodeLabelModel) {
         switch((Integer)this.value) {
         case 1:
            return 108;
         case 2:
            return 104;
         case 4:
            return 105;
         case 8:
            return 110;
         case 16:
            return 111;
         case 32:
            return 109;
         case 64:
            return 107;
         case 128:
            return 106;
         case 256:
            return 100;
         case 512:
            return 101;
         case 1024:
            return 102;
         case 2048:
            return 115;
         case 4096:
            return 116;
         case 8192:
            return 117;
         case 16384:
            return 118;
         case 32768:
            return 119;
         case 65536:
            return 120;
         }
      }

      if (this.model instanceof FreeLabelModel) {
         return 114;
      } else {
         return (byte)(this.model instanceof EdgeOppositeModel ? 112 : 113);
      }
   }

   /**
    * Only allowed for the free model (type 4). Unlike setOffset, it skips the superclass offset
    * and only stores the point and refreshes.
    */
   public void setOffsetDirect(double dx, double dy) {
      if (this.modelType != 4) {
         System.err.println("WARNING: cannot set label offset directly. Label is not freely positionable.");
      } else {
         this.value = new Point2(dx, dy);
         this.refresh();
      }
   }

   /**
    * LinkedHashMap keeps insertion order, so callers see Internal first, not the models in code
    * order.
    */
   public static Map modelNames() {
      LinkedHashMap names = new LinkedHashMap(11);
      names.put(new Byte((byte)1), "Internal");
      names.put(new Byte((byte)0), "Corners");
      names.put(new Byte((byte)2), "Sandwich");
      names.put(new Byte((byte)3), "Sides");
      names.put(new Byte((byte)4), "Free");
      names.put(new Byte((byte)5), "8-Pos");
      names.put(new Byte((byte)6), "Edge Opposite");
      return names;
   }

   /**
    * Ordered display names for every position code, including 112 to 114 for dynamic, undefined
    * and anywhere.
    */
   public static Map positionNames() {
      LinkedHashMap names = new LinkedHashMap(21);
      names.put(new Byte((byte)100), "Center");
      names.put(new Byte((byte)101), "Bottom");
      names.put(new Byte((byte)102), "Top");
      names.put(new Byte((byte)117), "Topleft");
      names.put(new Byte((byte)118), "Topright");
      names.put(new Byte((byte)119), "Bottomleft");
      names.put(new Byte((byte)120), "Bottomright");
      names.put(new Byte((byte)115), "Left");
      names.put(new Byte((byte)116), "Right");
      names.put(new Byte((byte)103), "Center X");
      names.put(new Byte((byte)104), "NorthWest");
      names.put(new Byte((byte)105), "NorthEast");
      names.put(new Byte((byte)106), "SouthEast");
      names.put(new Byte((byte)107), "SouthWest");
      names.put(new Byte((byte)108), "North");
      names.put(new Byte((byte)109), "South");
      names.put(new Byte((byte)110), "East");
      names.put(new Byte((byte)111), "West");
      names.put(new Byte((byte)113), "Undefined");
      names.put(new Byte((byte)112), "Dynamic");
      names.put(new Byte((byte)114), "Anywhere");
      return names;
   }

   /**
    * modelType must be 0 to 6; 127 or any other value lies outside ANCHOR_TABLE and throws
    * ArrayIndexOutOfBoundsException.
    */
   public static byte[] getAnchorsFor(byte modelType) {
      return ANCHOR_TABLE[modelType];
   }

   /**
    * Wraps the model's anchors as Bytes, e.g. modelType 2 gives [108, 109] when FLAG is false. A
    * null modelType yields only 113 (undefined).
    */
   public static Vector getAnchorList(Byte modelType) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      Vector anchors = new Vector(10);
      if (modelType != null) {
         byte[] positions = getAnchorsFor(modelType.byteValue());
         int i = 0;

         while(true) {
            if (i >= positions.length) {
               return anchors;
            }

            if (flag) {
               return anchors;
            }

            anchors.add(new Byte(positions[i]));
            ++i;
            if (flag) {
               break;
            }
         }
      }

      anchors.add(new Byte((byte)113));
      return anchors;
   }

   /**
    * Edge-opposite labels (type 6) always count as dynamic, so intersects and growToInclude
    * recompute their bounds before use.
    */
   public boolean isDynamic() {
      if (this.modelType == 6) {
         return true;
      } else {
         return super.isDynamic();
      }
   }

   /**
    * Needs a parent and a model. The model places the label in absolute coordinates, and
    * subtracting the parent origin makes the box local: parent at (100, 50) and box at (110, 60)
    * give a local box at (10, 10).
    */
   public void updateBounds() {
      NodeRealizerImplHandle owner = this.parent;
      Label placement = this.getModel().boxFor(new Dimension2(this.getWidth(), this.getHeight()), owner, this.getValue());
      placement.translate(-owner.getX(), -owner.getY());
      super.applyBounds(placement);
   }

   public NodeHandle getParentNode() {
      if (this.parent != null) {
         return this.parent.getNode();
      } else {
         return null;
      }
   }

   public NodeRealizerImplHandle getParent() {
      return this.parent;
   }

   /**
    * Assumes the node's graph is a GraphView, as the cast is unchecked.
    */
   public GraphView getParentGraphView() {
      NodeHandle node = this.getParentNode();
      return node != null ? (GraphView)node.getGraph() : null;
   }

   /**
    * Refreshes at once with the new parent in place.
    */
   public void setParent(NodeRealizerImplHandle parent) {
      this.parent = parent;
      this.refresh();
   }

   /**
    * Inverse of updateBounds: local box plus parent origin; needs a parent.
    */
   public Label getBounds() {
      Label box = this.getLocalBox();
      box.translate(this.parent.getX(), this.parent.getY());
      return box;
   }

   /**
    * Reports to the parent only when attached to a node.
    */
   public void updateTransform() {
      if (this.parent != null && this.parent.getNode() != null) {
         Listener bounds = this.getBoundsRect();
         this.parent.onLabelChanged(this);
      }

   }

   /**
    * Validates dirty state and, for dynamic labels, recomputes bounds first, so the hit test sees
    * current placement; the test uses zero tolerance.
    */
   public boolean intersects(double x, double y, double width, double height) {
      if (this.isDirty()) {
         this.validate();
      }

      if (this.isDynamic()) {
         this.updateBounds();
      }

      return Label.intersects(this.getBounds(), new Listener(x, y, width, height), 0.0D);
   }

   /**
    * A negative rect width means empty, and the rect becomes the label bounds (returning early
    * when FLAG is false). Otherwise the rect grows to the union: rect (0, 0, 10, 10) with bounds
    * (5, 5, 20, 20) becomes (0, 0) to (25, 25).
    */
   public void growToInclude(Rectangle2D rect) {
      boolean flag = NodeRealizerImplHandle.FLAG;
      if (this.isDirty()) {
         this.validate();
      }

      if (this.isDynamic()) {
         this.updateBounds();
      }

      Listener bounds;
      if (rect.getWidth() < 0.0D) {
         bounds = this.getBoundsRect();
         rect.setFrame(bounds.x, bounds.y, bounds.width, bounds.height);
         if (!flag) {
            return;
         }
      }

      bounds = this.getBoundsRect();
      rect.setFrameFromDiagonal(Math.min(bounds.x, rect.getX()), Math.min(bounds.y, rect.getY()), Math.max(bounds.x + bounds.width, rect.getX() + rect.getWidth()), Math.max(bounds.y + bounds.height, rect.getY() + rect.getHeight()));
   }

   /**
    * Writes version 2: the version byte, superclass state, then size. readState must read the same
    * order.
    */
   public void writeState(ObjectOutputStream out) throws IOException {
      out.writeByte(2);
      super.writeState(out);
      out.writeDouble(this.getSize());
   }

   /**
    * Version 0 reads only superclass state, version 1 adds size and a type code byte, version 2
    * adds size only, and any other version throws FormatException. With FLAG false, each version
    * returns after its own fields.
    */
   public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
      boolean flag = NodeRealizerImplHandle.FLAG;
      byte version = in.readByte();

      switch(version) {
      case 0:
         super.readState(in);
         if (!flag) {
            return;
         }
      case 1:
         super.readState(in);
         this.setSize(in.readDouble());
         this.setTypeCode(in.readByte());
         if (!flag) {
            return;
         }
      case 2:
         super.readState(in);
         this.setSize(in.readDouble());
         if (!flag) {
            return;
         }
      default:
         throw new FormatException();
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need no catch.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // Rows are indexed by model type 0 to 6 and follow the flag sets setModelType builds, e.g.
      // row 0 lists the four corner codes 104 to 107 and row 4 only 114.
      ANCHOR_TABLE = (new byte[][]{new byte[]{104, 105, 106, 107}, new byte[]{100, 102, 101, 115, 116, 117, 118, 119, 120}, new byte[]{108, 109}, new byte[]{108, 109, 111, 110}, new byte[]{114}, new byte[]{108, 109, 110, 111, 104, 105, 107, 106}, new byte[]{112}});
      // A single handler map, keyed by ModelRegistry interface classes, serves as both maps of the
      // holder and as the registry's default configuration.
      HashMap handlers = new HashMap();
      handlers.put(painterKeyClass == null ? (painterKeyClass = ModelRegistry.Painter.class) : painterKeyClass, PainterSet.DEFAULT);
      handlers.put(alternatePainterKeyClass == null ? (alternatePainterKeyClass = ModelRegistry.SelectionPainter.class) : alternatePainterKeyClass, PainterSet.DEFAULT);
      handlers.put(boundsKeyClass == null ? (boundsKeyClass = ModelRegistry.Bounds.class) : boundsKeyClass, new StandardBoundsHandler());
      handlers.put(flagKeyClass == null ? (flagKeyClass = ModelRegistry.Flags.class) : flagKeyClass, new FlagHandler((byte)0));
      modelRegistryHolder = new ModelRegistryHolder(handlers, handlers, null);
      registry = new ModelRegistry(handlers);
      // The "CroppingLabel" configuration registers only its own bounds and painter handlers.
      Map croppingHandlers = new HashMap();
      croppingHandlers.put(boundsKeyClass == null ? (boundsKeyClass = ModelRegistry.Bounds.class) : boundsKeyClass, new CroppingBoundsHandler());
      croppingHandlers.put(painterKeyClass == null ? (painterKeyClass = ModelRegistry.Painter.class) : painterKeyClass, new PainterCroppingHandler());
      registry.register("CroppingLabel", croppingHandlers);
   }

   // the label as the label layout sees it
   public Label getLabelBox() {
      return this.getBounds();
   }

   public Dimension2 getLabelSize() {
      return new Dimension2(this.getWidth(), this.getHeight());
   }

   /**
    * These LabelSpec accessors expose model and value under rule names; setRuleKey goes through
    * setValueOnly, so the position code and refresh follow the new key.
    */
   public LayoutSupplier getRule() {
      return this.getModel();
   }

   public Object getRuleKey() {
      return this.getValue();
   }

   public void setRuleKey(Object key) {
      this.setValueOnly(key);
   }
}

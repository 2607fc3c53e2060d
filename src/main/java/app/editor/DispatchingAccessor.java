package app.editor;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

/**
 * Sends node keys to the node map and edge keys to the edge map.
 */
final class DispatchingAccessor implements DataMap {
   private BooleanPropertyMap nodeData;
   private Mapper edgeData;

   DispatchingAccessor(BooleanPropertyMap var1, Mapper var2) {
      this.nodeData = var1;
      this.edgeData = var2;
   }

   /**
    * Any other key, null included, yields null, false, 0.0 or 0 rather than an exception.
    */
   public Object get(Object var1) {
      return var1 instanceof NodeHandle?this.nodeData.get(var1):(var1 instanceof Edge2?this.edgeData.get(var1):null);
   }

   public boolean getBool(Object var1) {
      return var1 instanceof NodeHandle?this.nodeData.getBool(var1):(var1 instanceof Edge2?this.edgeData.getBool(var1):false);
   }

   public double getDouble(Object var1) {
      return var1 instanceof NodeHandle?this.nodeData.getDouble(var1):(var1 instanceof Edge2?this.edgeData.getDouble(var1):0.0D);
   }

   public int getInt(Object var1) {
      return var1 instanceof NodeHandle?this.nodeData.getInt(var1):(var1 instanceof Edge2?this.edgeData.getInt(var1):0);
   }
}

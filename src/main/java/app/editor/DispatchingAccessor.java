/*
 * Presents one DataMap over two backing maps and routes each lookup by key type: NodeHandle keys
 * go to the node map, Edge2 keys go to the edge map. Any other key, including null because
 * instanceof is false for it, gets that type's default value: null, false, 0.0 or 0.
 */
package app.editor;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

final class DispatchingAccessor implements DataMap {
   private BooleanPropertyMap nodeData;
   private Mapper edgeData;

   DispatchingAccessor(BooleanPropertyMap nodeData, Mapper edgeData) {
      this.nodeData = nodeData;
      this.edgeData = edgeData;
   }

   public Object get(Object key) {
      return key instanceof NodeHandle?this.nodeData.get(key):(key instanceof Edge2?this.edgeData.get(key):null);
   }

   public boolean getBool(Object key) {
      return key instanceof NodeHandle?this.nodeData.getBool(key):(key instanceof Edge2?this.edgeData.getBool(key):false);
   }

   public double getDouble(Object key) {
      return key instanceof NodeHandle?this.nodeData.getDouble(key):(key instanceof Edge2?this.edgeData.getDouble(key):0.0D);
   }

   public int getInt(Object key) {
      return key instanceof NodeHandle?this.nodeData.getInt(key):(key instanceof Edge2?this.edgeData.getInt(key):0);
   }
}

package app.editor;

import java.util.Map;

/**
 * The handler maps labels start with: the painters, the bounds handlers, and an optional parent
 * holder.
 */
final class ModelRegistryHolder {
   final Map painters;
   final Map bounds;
   final ModelRegistryHolder parent;

   /**
    * The maps are kept as given, not copied. The parent may be null.
    */
   ModelRegistryHolder(Map painters, Map bounds, ModelRegistryHolder parent) {
      this.painters = painters;
      this.bounds = bounds;
      this.parent = parent;
   }
}

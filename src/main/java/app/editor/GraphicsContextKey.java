package app.editor;

import java.awt.RenderingHints;

/**
 * Hint key that denotes the GraphicsContext for a rendering context.
 * 
 * 
 */
class GraphicsContextKey extends RenderingHints.Key {
  GraphicsContextKey() {
    // RenderingHints.Key allows only one instance per subclass and private key, so creating a
    // second instance throws IllegalArgumentException.
    super(6002);
  }

  public boolean isCompatibleValue(Object val) {
    // RenderingHints rejects any value for this key that is not a GraphicsContext.
    return (val instanceof GraphicsContext);
  }

  public String toString() {
    return "Graphics context key";
  }  
}

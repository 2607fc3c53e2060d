package app.editor;

import java.util.HashMap;
import java.util.Map;

/**
 * Named label configurations: each maps a handler kind (one of the key interfaces here) to the
 * handler used for it; a configuration registered by name takes the defaults for the kinds it
 * leaves out.
 */
public class ModelRegistry {
   /** Key of the handler painting a label. */
   public interface Painter {
   }

   /** Key of the handler painting a selected label. */
   public interface SelectionPainter {
   }

   /** Key of the handler giving a label's bounds. */
   public interface Bounds {
   }

   /** Key of the handler holding a label's flags. */
   public interface Flags {
   }

   private final Map defaults;
   private final Map configurations = new HashMap();

   public ModelRegistry(Map defaults) {
      // Copied, so later changes to the caller's map do not alter the defaults.
      this.defaults = new HashMap(defaults);
   }

   public void register(String name, Map handlers) {
      // Defaults go in first and the given handlers over them, so a handler given here wins for
      // its kind.
      Map configuration = new HashMap(defaults);
      configuration.putAll(handlers);
      // Registering a name again replaces its configuration.
      configurations.put(name, configuration);
   }

   /** Sets the text of the label. */
   public void applyText(NodeLabelHandle label, String text) {
      label.setText(text);
   }
}

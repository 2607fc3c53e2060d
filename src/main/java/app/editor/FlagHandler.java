package app.editor;

/**
 * Holds a label's flags.
 */
final class FlagHandler implements ModelRegistry.Flags {
   /**
    * The flags are fixed when the handler is made.
    */
   final byte flags;

   FlagHandler(byte flags) {
      this.flags = flags;
   }
}

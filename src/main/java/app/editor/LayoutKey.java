package app.editor;

import java.awt.RenderingHints;

/**
 * Rendering hint key that accepts {@link IndexHolder} values.
 */
final class LayoutKey extends RenderingHints.Key {
  LayoutKey() {
    super(443556);
  }

  /**
   * RenderingHints.put rejects values for which this returns false.
   */
  public final boolean isCompatibleValue(Object val) {
    return val instanceof IndexHolder;
  }
}

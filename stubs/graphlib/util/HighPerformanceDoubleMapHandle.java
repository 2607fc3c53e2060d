// Stand-in for the graph library's double-valued map (readable twin of its obfuscated name).
package graphlib.util;

public class HighPerformanceDoubleMapHandle extends HighPerformanceObjectMapHandle {
  public HighPerformanceDoubleMapHandle() {
    super(0.0);
  }

  public void resetAll(double defaultValue) {
    resetAll((Object)defaultValue);
  }
}

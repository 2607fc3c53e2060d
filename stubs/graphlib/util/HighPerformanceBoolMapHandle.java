// Stand-in for the graph library's boolean-valued map (readable twin of its obfuscated name).
package graphlib.util;

public class HighPerformanceBoolMapHandle extends HighPerformanceObjectMapHandle {
  public HighPerformanceBoolMapHandle() {
    super(false);
  }

  public void resetAll(boolean defaultValue) {
    resetAll((Object)defaultValue);
  }
}

// Stand-in for the graph library's int-valued map (readable twin of its obfuscated name).
package graphlib.util;

public class HighPerformanceIntMapHandle extends HighPerformanceObjectMapHandle {
  public HighPerformanceIntMapHandle() {
    super(0);
  }

  public void resetAll(int defaultValue) {
    resetAll((Object)defaultValue);
  }
}

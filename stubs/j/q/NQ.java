// Stand-in for the graph library's EdgeBundling (obfuscated j.q.NQ).
package j.q;

public class NQ {
  private double bundlingQuality;
  private double bundlingStrength;
  /**
   * Starts null here, unlike the library's default descriptor.
   */
  private R defaultBundleDescriptor;

  public double j() {
    return bundlingQuality;
  }

  public void N(double v) {
    bundlingQuality = v;
  }

  public double N() {
    return bundlingStrength;
  }

  public void j(double v) {
    bundlingStrength = v;
  }

  public R j_4() {
    return defaultBundleDescriptor;
  }

  public void j(R v) {
    defaultBundleDescriptor = v;
  }
}

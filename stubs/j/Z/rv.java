// Stand-in for the graph library's class j.Z.rv (obfuscated name): the view's default graph renderer, with the bridge
// calculator it is given (no bridges are drawn).
package j.Z;

public class rv {
  private rV bridgeCalculator;

  public void setBridgeCalculator(rV calculator) {
    bridgeCalculator = calculator;
  }

  public rV getBridgeCalculator() {
    return bridgeCalculator;
  }
}

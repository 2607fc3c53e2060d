// Stand-in for the graph library's Graph2D (obfuscated j.Z.Pu): a layout graph whose nodes and edges may carry a
// label text.
package j.Z;

import j.q.NU;

import java.util.HashMap;
import java.util.Map;

public class Pu extends NU {
  private final Map<Object, String> labels = new HashMap<>();

  public String getLabelText(Object nodeOrEdge) {
    return labels.get(nodeOrEdge);
  }

  public void setLabelText(Object nodeOrEdge, String text) {
    labels.put(nodeOrEdge, text);
  }
}

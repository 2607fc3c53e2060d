// Stand-in for the graph library's class j.Z.n_ (obfuscated name).
package j.Z;

import j.q.jE;
import j.t.c;
import j.t.w;

public class n_ {
  private jE layouter;

  public jE N() {
    return layouter;
  }

  public void j(jE p0) {
    layouter = p0;
  }

  public void t() {
    throw new UnsupportedOperationException();
  }

  public Object j_14() {
    return model;
  }

  public Object N_8() {
    return viewGraph;
  }

  public Object N(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(w p0) {
    throw new UnsupportedOperationException();
  }

  public Object N(c p0) {
    throw new UnsupportedOperationException();
  }

  public Object j(c p0) {
    throw new UnsupportedOperationException();
  }

  private Pu model;
  private Pu viewGraph;
  private Object copyFactory;

  // The model graph, the copy factory that makes the view graph's elements and the view graph.
  public void N(Pu model, Object copyFactory, Pu viewGraph) {
    this.model = model;
    this.copyFactory = copyFactory;
    this.viewGraph = viewGraph;
  }
}

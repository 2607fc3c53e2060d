// Stand-in for the graph library's CanonicMultiStageLayouter (obfuscated j.q.N5): holds its stages and settings; the
// layout itself is not rebuilt.
package j.q;

import java.util.ArrayList;
import java.util.List;

public class N5 implements jE {
  /**
   * The stage fields start null and the flags false in this stub, while the library's class starts
   * with default stages already in place.
   */
  private final List<f> stages = new ArrayList<>();
  private f labelLayouter;
  private f selfLoopLayouter;
  private f parallelEdgeLayouter;
  private f componentLayouter;
  private f subgraphLayouter;
  private f groupNodeHider;
  private f orientationLayouter;
  private boolean orientationLayouterEnabled;
  private byte layoutOrientation;
  private boolean selfLoopLayouterEnabled;
  private boolean labelLayouterEnabled;
  private boolean groupNodeHidingEnabled;
  private boolean componentLayouterEnabled;
  private boolean parallelEdgeLayouterEnabled;
  private boolean subgraphLayouterEnabled;

  public void Z(f a) {
    stages.add(0, a);
  }

  public void B(f a) {
    stages.add(a);
  }

  public void P(f a) {
    stages.remove(a);
  }

  public f q() {
    return labelLayouter;
  }

  public void b(f v) {
    labelLayouter = v;
  }

  public f N() {
    return selfLoopLayouter;
  }

  public void n(f v) {
    selfLoopLayouter = v;
  }

  public f j_6() {
    return parallelEdgeLayouter;
  }

  public void j(f v) {
    parallelEdgeLayouter = v;
  }

  public f h() {
    return componentLayouter;
  }

  public void q(f v) {
    componentLayouter = v;
  }

  public f n() {
    return subgraphLayouter;
  }

  public void h(f v) {
    subgraphLayouter = v;
  }

  public f t() {
    return groupNodeHider;
  }

  public void N(f v) {
    groupNodeHider = v;
  }

  public f b() {
    return orientationLayouter;
  }

  public void t(f v) {
    orientationLayouter = v;
  }

  public void t(boolean v) {
    orientationLayouterEnabled = v;
  }

  public void j(byte v) {
    layoutOrientation = v;
  }

  public byte j_7() {
    return layoutOrientation;
  }

  public boolean n_3() {
    return orientationLayouterEnabled;
  }

  public void h(boolean v) {
    selfLoopLayouterEnabled = v;
  }

  public boolean q_3() {
    return selfLoopLayouterEnabled;
  }

  public void N(boolean v) {
    labelLayouterEnabled = v;
  }

  public boolean j_8() {
    return labelLayouterEnabled;
  }

  public boolean t_3() {
    return groupNodeHidingEnabled;
  }

  public void n(boolean v) {
    groupNodeHidingEnabled = v;
  }

  public void q(boolean v) {
    componentLayouterEnabled = v;
  }

  public boolean h_3() {
    return componentLayouterEnabled;
  }

  public void j(boolean v) {
    parallelEdgeLayouterEnabled = v;
  }

  public boolean N_4() {
    return parallelEdgeLayouterEnabled;
  }

  public void b(boolean v) {
    subgraphLayouterEnabled = v;
  }

  public boolean b_3() {
    return subgraphLayouterEnabled;
  }

  public void j_9() {
    throw new UnsupportedOperationException();
  }

  /**
   * In this stub, doLayout, canLayout and the other graph methods throw
   * UnsupportedOperationException, where the library's class runs its enabled stages around the
   * core layout.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void N(j.t.R a, jj b) {
    throw new UnsupportedOperationException();
  }

  public Object j(NU a) {
    throw new UnsupportedOperationException();
  }

  public Object j_10(j.t.R a, jj b) {
    throw new UnsupportedOperationException();
  }

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }
}
